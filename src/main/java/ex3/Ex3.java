/*
 * Solves a growth model with ten equally weighted states and a 100-point capital grid, then finds
 * a price of money on that grid, then simulates and plots a price path. The constructor calls
 * simple(), money() and time() in that order because each reads arrays the previous one filled.
 * All methods share loop indices and scratch values (m, n, t, k1, n1, n2, n3) as fields, so seekz
 * depends on the m and n its caller set.
 */
package ex3;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class   Ex3 	extends Frame
		implements Runnable
		{
		double	a,beta,ks,h,k1,c1,l1,r1,w1;
		/**
		 * Index 0 of these arrays is unused: states run 1 to 10, grid points 1 to 100, and the
		 * solvers only update points 10 to 90.
		 */
		double	[] th	= new double [11];
		double	[] k	= new double [101];
		double	[] pp	= new double [101];
		double	[][] cx = new double [11][101];
		double	[][] cxs= new double [11][101];
		double	[][] lx = new double [11][101];
		double	[][] lxs= new double [11][101];
		double	[][] px = new double [11][101];
		double	[][] pxs= new double [11][101];
		double	n1;	
		int	n,n2,n3;
		double	ep,ls;
		int	t,t1,t2,m,mx;
		double	uc,ms=20.;
		double	pi,p1,p2,p3,i1,pc,dp,z1,z2,zs;


public  static  void main(String [] args){
    	Ex3	f	= new Ex3();

	f.setTitle("dsge0313");
	f.setSize	(700,700);
	f.setBackground (Color.yellow);
	f.setVisible(true);
	}

Ex3(){	simple();
	money(); time();
	new Thread (this).start();
	addWindowListener(new stopwin());	}

class stopwin	extends WindowAdapter{
public	void	windowClosing(WindowEvent we){System.exit(0);}}


/**
 * t is shared with paint, which reads pp[t]; t ends at 99, the last period that time() simulated.
 */
public	void	run(){  for (t = 1; t < 99; t++)
		  {	repaint();
		try	{Thread.sleep(100);}
	    	catch(InterruptedException e){}}		
	repaint();	}


public	void	paint(Graphics g){
	int	t = this.t;
	// Each repaint draws only the current period's point, at height 600 minus 250 times the price.
	g.fillRect(100 + t*5,600 - (int)(250.*pp[t]),10,10);
	g.drawLine(100,600,100,100);
	g.drawLine(100,600,600,600);	}

// price function: fixed-point iteration, each point solved by the secant method on seekz
void    money(){   for (m=1;m<11;m++)
		    for (n=10;n<91;n++)
		            px [m] [n] = 1.;

	for (t2=0;t2<1000;t2++)
	{for (m=1;m<11;m++)
		    for (n=10;n<91;n++)
		    { p1 = 1.05*px[m][n]; p2 = 0.95 * px[m][n];
		      seekz (p1); z1 = zs;
	      for (t1=0;t1<100;t1++)
		{      seekz (p2); z2 = zs;
		// Secant step; setting t1 to 1000 ends the search once z2 squared is below 0.001.
		p3   = p2 - z2*(p2 - p1) /(z2 - z1);
		 z1  = z2;    p1 = p2 ; p2 = p3;
		if (z2 * z2 < 0.001)  t1 = 1000;     }
		      pxs[m][n] = p2;   }

		ep = 0.;
	for (m=1;m<11;m++)
		    for (n=10;n<91;n++)
			ep += java.lang.Math.pow (px[m][n] - pxs[m][n],2.);

	for (m=1;m<11;m++)
		    for (n=10;n<91;n++)
			px [m][n] = pxs[m][n];

		if (ep < 0.0001) t2 = 10000;}}

void    simple(){  for (m=1;m<11;m++)
			th[m]	= 0.95 + 0.01 * m;
		a	= 0.33;
		beta	= 0.95;
		// The grid spacing h is 2*ks/100, so k[100] equals 2*ks and k[50] equals ks.
		ls	= (1.-a)/(2.-a);
		ks	= ls *java.lang.Math.pow ((1./beta - 1.)/a, 1./(a - 1.));
		h	= 2. * ks / 100.;

	for (n=1;n<101;n++){
		k[n]	= n * h;
			for (m=1; m < 11;m++)  {
			lx [m][n]	= ls;
			cx [m][n]	= th[m] * java.lang.Math.pow (k[n],a) * java.lang.Math.pow (lx[m][n] , 1. - a);}}

		 for (t=0;t<100;t++)
		 {  for (m=1;m<11;m++)
		    for (n=10;n<91;n++)
		    {  k1 = k [n] + th[m] * java.lang.Math.pow(k [n],a) *java.lang.Math.pow(lx[m][n],1.-a)-cx[m][n];
		      // n1 places next capital between grid points n2 and n3, with weight n1-n2; for k1 =
		      // 40.5*h, n2 is 40 and both points weigh 0.5.
		      n1 = k1 / h;
		      n2 = (int)n1;
		      n3 = n2 + 1;

		      uc = 0.;
		      for (mx=1;mx<11;mx++){ c1 = cx[mx][n2] + (n1 - n2) * (cx[mx][n3] - cx[mx][n2]);
			l1 = lx[mx][n2] + (n1 - n2) * (lx[mx][n3] - lx[mx][n2]);
			r1 = th[mx] * a * java.lang.Math.pow(k1,a-1.)*java.lang.Math.pow(l1,1.-a);
			uc +=beta * (1. + r1)/c1;	}

		      // Multiplying by 0.1 averages over the ten equally weighted states.
		      uc = 0.1 * uc;
		      cxs[m][n] = 1./uc;
		      w1  = th [m] * (1. - a) * java.lang.Math.pow(k[n],a) *java.lang.Math.pow(lx[m][n],-a);
		      lxs[m][n] = 1. - cx [m][n]/w1;}

		      ep = 0.;
		for (m=1;m<11;m++)
		    for (n=10;n<91;n++)
			ep = ep + java.lang.Math.pow(cx[m][n] - cxs[m][n],2.) + java.lang.Math.pow(lx[m][n] - lxs[m][n],2.);

		for (m=1;m<11;m++)
		    for (n=10;n<91;n++)
		      {  cx[m][n] = cxs[m][n]; lx[m][n] = lxs[m][n];
		     }
		// Setting t to 1000 ends the iteration; t is reused later by time and run.
		if (ep < 0.0001) t = 1000;}}


// zs = expected discounted value of money at price pn, minus pn
void   seekz (double pn){

	k1 = k [n] + th[m] * java.lang.Math.pow(k [n],a)     * java.lang.Math.pow(lx[m][n],1.-a) - cx[m][n];
	n1 = k1 / h;
	n2 = (int)n1;
	n3 = n2 + 1;

	dp = 0.;
      for (mx=1;mx<11;mx++){
	l1  = lx[mx][n2] + (n1 - n2) * (lx[mx][n3] - lx[mx][n2]);
	r1  = th[mx] * a * java.lang.Math.pow(k1,a-1.)*java.lang.Math.pow(l1,1.-a);

	c1  = cx[mx][n2] + (n1 - n2) * (cx[mx][n3] - cx[mx][n2]);
	pc  = px[mx][n2] + (n1 - n2) * (px[mx][n3] - px[mx][n2]);
	// pi is the price change from pn to the interpolated next-period price pc.
	pi  =  pc/pn - 1.;
	i1  = (1. + r1) * (1. + pi) - 1.;
	dp +=i1 * ms * beta / (c1 * (1. + pi));			}

	dp = 0.1 * dp;
	zs = dp - pn;}


void    time(){k1 = k[40];

       for (t=1;t<100;t++)
	 {m = (int)(10.* java.lang.Math.random()) + 1;
	n1 = k1/h;
	n2 = (int)n1;
	n3 = n2 + 1;
	c1 = cx[m][n2] + (n1 - n2) * (cx[m][n3] - cx[m][n2]);
	l1 = lx[m][n2] + (n1 - n2) * (lx[m][n3] - lx[m][n2]);
      pp[t]= px[m][n2] + (n1 - n2) * (px[m][n3] - px[m][n2]);

	// Capital evolves as output plus old capital minus consumption, from the interpolated
	// policies.
	k1 = k1 +th[m] * java.lang.Math.pow (k1,a) *java.lang.Math.pow (l1,1.-a) - c1; }}}
