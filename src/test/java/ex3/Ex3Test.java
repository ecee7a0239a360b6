package ex3;

import static org.junit.Assert.*;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.security.Permission;
import org.junit.BeforeClass;
import org.junit.Test;

public class Ex3Test {
	static	Ex3	f;

@BeforeClass
public	static	void	start() throws Exception {
	Ex3.main(new String[0]);
	// If no Ex3 frame is open, f stays null and every test fails.
	for (Frame fr : Frame.getFrames())
		if (fr instanceof Ex3) f = (Ex3) fr;
	// wait for the animation thread, which runs Ex3.run, to end
	for (Thread th : Thread.getAllStackTraces().keySet())
		for (StackTraceElement e : th.getStackTrace())
			if (e.getClassName().equals("ex3.Ex3") && e.getMethodName().equals("run")) th.join(30000);
	}

// the program starts and plots the price path
@Test
public	void	startsAndPlotsThePricePath(){
	assertEquals("dsge0313", f.getTitle());
	assertEquals(700, f.getWidth());
	assertEquals(700, f.getHeight());
	assertEquals(Color.yellow, f.getBackground());
	for (int t = 1; t < 100; t++)
		assertTrue("pp[" + t + "] = " + f.pp[t], f.pp[t] > 0. && !Double.isInfinite(f.pp[t]));

	BufferedImage	im = new BufferedImage(700, 700, BufferedImage.TYPE_INT_RGB);
	Graphics	g = im.getGraphics();
	// On a white canvas, black pixels can only come from paint.
	g.setColor(Color.white); g.fillRect(0, 0, 700, 700); g.setColor(Color.black);
	f.paint(g);
	int	black = Color.black.getRGB();
	assertEquals(black, im.getRGB(100, 300));
	assertEquals(black, im.getRGB(300, 600));
	// the last frame shows period 99, the last one that time() simulated
	assertEquals(99, f.t);
	// With pp[99] = 1.0 this samples x = 600, y = 355.
	assertEquals(black, im.getRGB(100 + 5 * 99 + 5, 600 - (int)(250. * f.pp[99]) + 5));
	}

// closing the window ends the program with status 0
@Test
public	void	closingTheWindowExitsWithZero(){
	final	int[]	status = {-1};
	System.setSecurityManager(new SecurityManager(){
		// An empty override lets every other check pass, including removing this manager in the
		// finally block.
		public	void	checkPermission(Permission p){}
		// Throwing stops the real exit, so the test JVM keeps running; status stays -1 if exit is
		// never called.
		public	void	checkExit(int s){status[0] = s; throw new SecurityException("exit " + s);}});
	try	{f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING));}
	catch	(SecurityException e){}
	finally	{System.setSecurityManager(null);}
	assertEquals(0, status[0]);
	}

// simple(): labour meets its first-order condition, consumption rises with capital
@Test
public	void	policyFunctionsMeetTheModelsRules(){
	for (int m = 1; m < 11; m++)
		for (int n = 10; n < 91; n++)
		{	double	w = f.th[m] * (1. - f.a) * Math.pow(f.k[n], f.a) * Math.pow(f.lx[m][n], -f.a);
			assertEquals(1. - f.cx[m][n] / w, f.lx[m][n], 0.001);
			if (n < 90) assertTrue(f.cx[m][n + 1] > f.cx[m][n]);	}
	}

// money(): each solved price is a root of seekz, and prices fall as capital rises
@Test
public	void	priceFunctionSolvesSeekz(){
	// The loop steps the fields m and n themselves, leaving them at 11 and 91 afterwards.
	for (f.m = 1; f.m < 11; f.m++)
		for (f.n = 10; f.n < 91; f.n++)
		{	f.seekz(f.px[f.m][f.n]);
			assertTrue("zs = " + f.zs, Math.abs(f.zs) < 0.032);
			if (f.n < 90) assertTrue(f.px[f.m][f.n + 1] < f.px[f.m][f.n]);	}
	}
}
