package app.resources;

/**
 * Holder for the nested Codes table. All shown values sit in Codes, and this class has no members
 * of its own.
 */
public final class ResourceIds {

	/**
	 * Every field given a literal here is a compile-time constant, so javac copies its number into
	 * each class that reads it. After changing a value, recompile every class that uses it, or
	 * those classes keep the old number. Values are not unique: B0, Bf and Bq are all 0, and Xs
	 * and B2 are both 55. A value therefore cannot tell you which field it came from. Two fields
	 * with the same value also cannot both be case labels in one switch.
	 */
	public static final class Codes {

	    /**
	     * The A entries sit one below the matching B entries: Ak=7, Bk=8, Ck=9 and At=14, Bt=15,
	     * Ct=16. Each suffix column counts up by one per leading letter.
	     */
	    public static final int Aj;
	    public static final int Ak = 7;
	    public static final int Al = 10;
	    public static final int Am = 1;
	    public static final int An;
	    public static final int Ao = 5;
	    public static final int As;
	    public static final int At = 14;
	    public static final int Au = 2;

	    /**
	     * Within a leading letter, some column pairs sit exactly 52 apart. For example, B1=3,
	     * B2=55, B3=107. Likewise B7=14 and B8=66, B9=7 and Ba=59, Bb=16 and Bc=68, Bh=4 and
	     * Bi=56. Every later letter up to Z repeats this spacing, one higher each time (C1=4,
	     * C2=56, C3=108). Moving one of these values alone breaks the spacing with its neighbours.
	     */
	    public static final int B = 26;
	    /**
	     * The 0 column runs B0=0, C0=1, D0=2, E0=3 here. It starts again from 0 further down, at
	     * K0 and again at P0.
	     */
	    public static final int B0 = 0;
	    public static final int B1 = 3;
	    public static final int B2 = 55;
	    public static final int B3 = 107;
	    public static final int B4;
	    public static final int B5;
	    public static final int B6;
	    public static final int B7 = 14;
	    public static final int B8 = 66;
	    public static final int B9 = 7;
	    public static final int Ba = 59;
	    public static final int Bb = 16;
	    public static final int Bc = 68;
	    public static final int Bd = 4;
	    public static final int Be;
	    public static final int Bf = 0;
	    public static final int Bg = 18;
	    public static final int Bh = 4;
	    public static final int Bi = 56;
	    public static final int Bj;
	    public static final int Bk = 8;
	    public static final int Bl = 11;
	    public static final int Bm = 2;
	    public static final int Bn;
	    public static final int Bo = 6;
	    public static final int Bp;
	    public static final int Bq = 0;
	    public static final int Br;
	    public static final int Bs;
	    public static final int Bt = 15;
	    public static final int Bu = 3;

	    /**
	     * Each C value is the matching B value plus one, for example C2=56 against B2=55 and Cl=12
	     * against Bl=11.
	     */
	    public static final int C = 27;
	    public static final int C0 = 1;
	    public static final int C1 = 4;
	    public static final int C2 = 56;
	    public static final int C3 = 108;
	    public static final int C4;
	    public static final int C5;
	    public static final int C7 = 15;
	    public static final int C8 = 67;
	    public static final int C9 = 8;
	    public static final int Ca = 60;
	    public static final int Cb = 17;
	    public static final int Cc = 69;
	    public static final int Cd = 5;
	    public static final int Ce;
	    public static final int Cf = 1;
	    public static final int Cg = 19;
	    public static final int Ch = 5;
	    public static final int Ci = 57;
	    public static final int Cj;
	    public static final int Ck = 9;
	    public static final int Cl = 12;
	    public static final int Cn;
	    public static final int Co = 7;
	    public static final int Cp = 1;
	    public static final int Cr;
	    public static final int Cs;
	    public static final int Ct = 16;
	    public static final int Cu = 4;

	    /**
	     * The single-letter names run B=26, C=27, D=28, but F and H are 0 and L, M, N count up
	     * from 1 again. Their values follow no single sequence across the whole table.
	     */
	    public static final int D = 28;
	    public static final int D0 = 2;
	    public static final int D1 = 5;
	    public static final int D2 = 57;
	    public static final int D3 = 109;
	    public static final int D4;
	    public static final int D5;
	    public static final int D6;
	    public static final int D7 = 16;
	    public static final int D8 = 68;
	    public static final int D9 = 9;
	    public static final int Da = 61;
	    public static final int Db = 18;
	    public static final int Dc = 70;
	    public static final int Dd = 6;
	    public static final int De;
	    public static final int Df = 2;
	    public static final int Dh = 6;
	    public static final int Di = 58;
	    public static final int Dj;
	    public static final int Dk;
	    public static final int Dl = 13;
	    public static final int Dm;
	    /**
	     * Dn=27 and En=28 continue as a run, but later n entries restart at small values (Ln=0,
	     * Mn=1, No=1 is a separate column). Read each value rather than deriving it from the
	     * letter.
	     */
	    public static final int Dn = 27;
	    public static final int Do = 8;
	    public static final int Dp;
	    public static final int Dq = 0;
	    public static final int Dr;
	    public static final int Ds;
	    public static final int Dt = 17;

	    /**
	     * Eg=0 starts the g column. It then rises by one per letter (Fg=1, Gg=2, Hg=3) up to Zg=8.
	     */
	    public static final int E0 = 3;
	    public static final int E1 = 6;
	    public static final int E2 = 58;
	    public static final int E3 = 110;
	    public static final int E4;
	    public static final int E5;
	    public static final int E6;
	    public static final int E7 = 17;
	    public static final int E8 = 69;
	    public static final int E9 = 10;
	    public static final int Ea = 62;
	    public static final int Eb = 19;
	    public static final int Ec = 71;
	    public static final int Ee = 20;
	    public static final int Ef = 3;
	    public static final int Eg = 0;
	    public static final int Eh = 7;
	    public static final int Ei = 59;
	    public static final int Ej;
	    public static final int Ek;
	    public static final int El = 14;
	    public static final int Em;
	    public static final int En = 28;
	    public static final int Eo = 9;
	    public static final int Ep;
	    public static final int Er;
	    public static final int Es;
	    public static final int Et = 18;
	    /**
	     * The u column wraps here: Eu=0 follows Bu=3 and Cu=4, with no Du. From Eu it counts up
	     * again: Fu=1, Gu=2, Hu=3, Iu=4. Further down it restarts once more at Ku=0 and Ou=0.
	     */
	    public static final int Eu = 0;

	    public static final int F = 0;
	    public static final int F1 = 7;
	    public static final int F2 = 59;
	    public static final int F3 = 111;
	    public static final int F5;
	    public static final int F6;
	    public static final int F7 = 18;
	    public static final int F8 = 70;
	    public static final int F9 = 11;
	    public static final int Fa = 63;
	    public static final int Fb = 20;
	    public static final int Fc = 72;
	    /**
	     * Fd=0 starts the d column again after Dd=6, then counts Gd=1, Hd=2 up to Nd=8. It
	     * restarts a third time at Pd=0 and Yd=0.
	     */
	    public static final int Fd = 0;
	    public static final int Fe = 21;
	    public static final int Ff = 4;
	    public static final int Fg = 1;
	    public static final int Fh = 8;
	    public static final int Fi = 60;
	    public static final int Fj;
	    public static final int Fl = 15;
	    public static final int Fm;
	    public static final int Fn;
	    public static final int Fo = 10;
	    public static final int Fp;
	    public static final int Fq = 0;
	    public static final int Fr;
	    public static final int Fs;
	    public static final int Ft = 19;
	    public static final int Fu = 1;

	    public static final int G0;
	    public static final int G1 = 8;
	    public static final int G2 = 60;
	    public static final int G3 = 112;
	    public static final int G4;
	    public static final int G5;
	    public static final int G6;
	    public static final int G7 = 19;
	    public static final int G8 = 71;
	    public static final int G9 = 12;
	    public static final int Ga = 64;
	    public static final int Gb = 21;
	    public static final int Gc = 73;
	    public static final int Gd = 1;
	    public static final int Ge;
	    public static final int Gf = 5;
	    public static final int Gg = 2;
	    public static final int Gh = 9;
	    public static final int Gi = 61;
	    public static final int Gj;
	    public static final int Gk;
	    public static final int Gl = 16;
	    public static final int Gm;
	    public static final int Gn;
	    public static final int Go = 11;
	    public static final int Gp;
	    public static final int Gq = 1;
	    public static final int Gr;
	    public static final int Gs;
	    public static final int Gt = 20;
	    public static final int Gu = 2;

	    public static final int H = 0;
	    public static final int H0;
	    public static final int H1 = 9;
	    public static final int H2 = 61;
	    public static final int H3 = 113;
	    public static final int H4;
	    public static final int H5;
	    public static final int H6;
	    public static final int H7 = 20;
	    public static final int H8 = 72;
	    public static final int H9 = 13;
	    public static final int Ha = 65;
	    public static final int Hb = 22;
	    public static final int Hc = 74;
	    public static final int Hd = 2;
	    public static final int He;
	    public static final int Hf = 6;
	    public static final int Hg = 3;
	    public static final int Hh = 10;
	    public static final int Hi = 62;
	    public static final int Hj;
	    public static final int Hk;
	    public static final int Hl = 17;
	    public static final int Hm;
	    public static final int Hn;
	    public static final int Hp;
	    public static final int Hq = 2;
	    public static final int Hr;
	    public static final int Hs;
	    public static final int Ht = 21;
	    public static final int Hu = 3;

	    public static final int I0;
	    public static final int I1 = 10;
	    public static final int I2 = 62;
	    public static final int I3 = 114;
	    public static final int I5;
	    public static final int I6;
	    public static final int I7 = 21;
	    public static final int I8 = 73;
	    public static final int I9 = 14;
	    public static final int Ia = 66;
	    public static final int Ib = 23;
	    public static final int Ic = 75;
	    public static final int Id = 3;
	    public static final int If = 7;
	    public static final int Ig = 4;
	    public static final int Ih = 11;
	    public static final int Ii = 63;
	    public static final int Ij;
	    public static final int Il = 18;
	    public static final int In;
	    public static final int Io;
	    public static final int Ip;
	    public static final int Iq = 3;
	    public static final int Ir;
	    public static final int Is;
	    public static final int It = 22;
	    public static final int Iu = 4;

	    public static final int J1 = 11;
	    public static final int J2 = 63;
	    public static final int J3 = 115;
	    public static final int J4;
	    public static final int J5;
	    public static final int J6;
	    public static final int J7 = 22;
	    public static final int J8 = 74;
	    public static final int J9 = 15;
	    public static final int Ja = 67;
	    public static final int Jb = 24;
	    public static final int Jc = 76;
	    public static final int Jd = 4;
	    public static final int Je;
	    public static final int Jf = 8;
	    public static final int Jg = 5;
	    public static final int Jh = 12;
	    public static final int Ji = 64;
	    public static final int Jj;
	    public static final int Jk;
	    public static final int Jl = 19;
	    public static final int Jm;
	    public static final int Jn;
	    public static final int Jp;
	    public static final int Jq = 4;
	    public static final int Jr;
	    public static final int Js;
	    public static final int Jt = 23;

	    public static final int K = 0;
	    public static final int K0 = 0;
	    public static final int K1 = 12;
	    public static final int K2 = 64;
	    public static final int K3 = 116;
	    public static final int K4;
	    public static final int K5;
	    public static final int K6;
	    public static final int K7 = 23;
	    public static final int K8 = 75;
	    public static final int K9 = 16;
	    public static final int Ka = 68;
	    public static final int Kb = 25;
	    public static final int Kc = 77;
	    public static final int Kd = 5;
	    public static final int Kg = 6;
	    public static final int Kh = 13;
	    public static final int Ki = 65;
	    public static final int Kj;
	    public static final int Kk;
	    public static final int Kl = 20;
	    public static final int Km;
	    public static final int Ko;
	    public static final int Kp;
	    public static final int Kq = 5;
	    public static final int Kr;
	    public static final int Ks;
	    public static final int Kt = 24;
	    public static final int Ku = 0;

	    public static final int L = 1;
	    public static final int L0 = 1;
	    public static final int L1 = 13;
	    public static final int L2 = 65;
	    public static final int L3 = 117;
	    public static final int L4;
	    public static final int L5;
	    public static final int L6;
	    public static final int L7 = 24;
	    public static final int L8 = 76;
	    public static final int L9 = 17;
	    public static final int La = 69;
	    public static final int Lb = 26;
	    public static final int Lc = 78;
	    public static final int Ld = 6;
	    public static final int Le;
	    public static final int Lf;
	    public static final int Lg = 7;
	    public static final int Lh = 14;
	    public static final int Li = 66;
	    public static final int Lj;
	    public static final int Lk;
	    public static final int Ll = 21;
	    public static final int Lm;
	    public static final int Ln = 0;
	    public static final int Lp;
	    public static final int Lq = 6;
	    public static final int Lr;
	    public static final int Ls;
	    public static final int Lt = 25;
	    public static final int Lu = 1;

	    public static final int M = 2;
	    public static final int M0 = 2;
	    public static final int M1 = 14;
	    public static final int M2 = 66;
	    public static final int M3 = 118;
	    public static final int M4;
	    public static final int M5;
	    public static final int M6;
	    public static final int M7 = 25;
	    public static final int M8 = 77;
	    public static final int M9 = 18;
	    public static final int Ma = 70;
	    public static final int Mb = 27;
	    public static final int Mc = 79;
	    public static final int Md = 7;
	    public static final int Me;
	    public static final int Mf;
	    public static final int Mg = 8;
	    public static final int Mh = 15;
	    public static final int Mi = 67;
	    public static final int Mj;
	    public static final int Mk;
	    public static final int Ml = 22;
	    public static final int Mm;
	    public static final int Mn = 1;
	    public static final int Mo = 0;
	    public static final int Mp;
	    public static final int Mq = 7;
	    /**
	     * Mr=11, Or=13 and Qr=15 step by two because Nr and Pr carry no literal here. Adding a
	     * literal to one of those does not renumber its neighbours.
	     */
	    public static final int Mr = 11;
	    public static final int Ms;
	    public static final int Mt = 26;
	    public static final int Mu = 2;

	    public static final int N = 3;
	    public static final int N0 = 3;
	    public static final int N1 = 15;
	    public static final int N2 = 67;
	    public static final int N3 = 119;
	    public static final int N4;
	    public static final int N5;
	    public static final int N6;
	    public static final int N7 = 26;
	    public static final int N8 = 78;
	    public static final int N9 = 19;
	    public static final int Na = 71;
	    public static final int Nb = 28;
	    public static final int Nc = 80;
	    public static final int Nd = 8;
	    public static final int Nf;
	    public static final int Ng = 9;
	    public static final int Nh = 16;
	    public static final int Nj;
	    public static final int Nm;
	    public static final int No = 1;
	    public static final int Np;
	    public static final int Nq = 8;
	    public static final int Nr;
	    public static final int Ns;
	    public static final int Nt = 27;

	    public static final int O = 4;
	    public static final int O1 = 16;
	    public static final int O2 = 68;
	    public static final int O3 = 120;
	    public static final int O4;
	    public static final int O5;
	    public static final int O6;
	    public static final int O7 = 27;
	    public static final int O8 = 79;
	    public static final int O9 = 20;
	    public static final int Oa = 72;
	    public static final int Ob = 29;
	    public static final int Oc = 81;
	    /**
	     * From O onwards several columns change pattern. Oe=0 starts a new e run (Pe=1, Qe=2).
	     * Oi=0 and Ol=0 restart columns that held values such as Hi=62 and Hl=17 above. Oj=17 and
	     * Pj=18 begin a j run.
	     */
	    public static final int Oe = 0;
	    public static final int Of = 3;
	    public static final int Og = 10;
	    public static final int Oh = 17;
	    public static final int Oi = 0;
	    /**
	     * Oj=17 equals Oh=17, so within the O entries two fields share a number. Code that looks a
	     * field up by value gets an ambiguous answer here.
	     */
	    public static final int Oj = 17;
	    public static final int Ok;
	    public static final int Ol = 0;
	    public static final int Om;
	    public static final int On = 0;
	    public static final int Oo = 2;
	    public static final int Op;
	    public static final int Oq = 9;
	    public static final int Or = 13;
	    public static final int Os;
	    public static final int Ot = 28;
	    public static final int Ou = 0;

	    public static final int P = 5;
	    public static final int P0 = 0;
	    public static final int P1 = 17;
	    public static final int P2 = 69;
	    public static final int P3 = 121;
	    public static final int P4;
	    public static final int P5;
	    public static final int P6;
	    public static final int P7 = 28;
	    public static final int P8 = 80;
	    public static final int P9 = 21;
	    public static final int Pa = 73;
	    public static final int Pb = 30;
	    public static final int Pc = 82;
	    /**
	     * Pd=0, Pi=1, Pl=1 and Pn=1 all share small values with many other fields. As with the
	     * rest of the table, these numbers do not identify the field.
	     */
	    public static final int Pd = 0;
	    public static final int Pe = 1;
	    public static final int Pg = 11;
	    public static final int Ph = 18;
	    public static final int Pi = 1;
	    public static final int Pj = 18;
	    public static final int Pk;
	    public static final int Pl = 1;
	    public static final int Pm;
	    public static final int Pn = 1;
	    public static final int Po = 3;
	    public static final int Pp;
	    public static final int Pq = 10;
	    public static final int Pr;
	    public static final int Ps;
	    public static final int Pt = 29;

	    public static final int Q0 = 1;
	    public static final int Q1 = 18;
	    public static final int Q2 = 70;
	    public static final int Q3 = 122;
	    public static final int Q4;
	    public static final int Q5;
	    public static final int Q6;
	    public static final int Q7 = 29;
	    public static final int Q8 = 81;
	    public static final int Q9 = 22;
	    public static final int Qa = 74;
	    public static final int Qb = 31;
	    public static final int Qc = 83;
	    public static final int Qd = 1;
	    public static final int Qe = 2;
	    public static final int Qf = 0;
	    public static final int Qh = 19;
	    public static final int Qi = 2;
	    public static final int Qj;
	    public static final int Ql = 2;
	    public static final int Qm;
	    public static final int Qn = 2;
	    public static final int Qo = 4;
	    public static final int Qp;
	    public static final int Qq = 11;
	    public static final int Qr = 15;
	    public static final int Qs;
	    public static final int Qu = 0;

	    public static final int R = 0;
	    public static final int R0 = 2;
	    public static final int R1 = 19;
	    public static final int R2 = 71;
	    public static final int R3 = 123;
	    public static final int R4;
	    public static final int R5;
	    public static final int R6;
	    public static final int R7 = 30;
	    public static final int R8 = 82;
	    public static final int R9 = 23;
	    public static final int Ra = 75;
	    public static final int Rb = 32;
	    public static final int Rc = 84;
	    public static final int Rd = 2;
	    public static final int Re = 3;
	    public static final int Rf = 1;
	    public static final int Rg = 0;
	    public static final int Rh = 20;
	    public static final int Ri = 3;
	    public static final int Rj;
	    public static final int Rk;
	    public static final int Rl = 3;
	    public static final int Rm;
	    public static final int Rn = 3;
	    public static final int Ro = 5;
	    public static final int Rp;
	    public static final int Rq = 12;
	    public static final int Rs;
	    public static final int Rt;
	    public static final int Ru = 1;

	    public static final int S = 1;
	    public static final int S0 = 3;
	    public static final int S1 = 20;
	    public static final int S2 = 72;
	    public static final int S3 = 124;
	    public static final int S4;
	    public static final int S5;
	    public static final int S6;
	    public static final int S7 = 31;
	    public static final int S8 = 83;
	    public static final int S9 = 24;
	    public static final int Sa = 76;
	    public static final int Sb = 33;
	    public static final int Sc = 85;
	    public static final int Sd = 3;
	    public static final int Se = 4;
	    public static final int Sf = 2;
	    public static final int Sg = 1;
	    public static final int Sh = 21;
	    public static final int Si = 4;
	    public static final int Sk;
	    public static final int Sl = 4;
	    public static final int Sm;
	    public static final int Sn = 4;
	    public static final int So = 6;
	    public static final int Sp;
	    public static final int Sq = 13;
	    public static final int Sr;
	    public static final int Ss;
	    public static final int St;
	    public static final int Su = 2;

	    public static final int T1 = 21;
	    public static final int T2 = 73;
	    public static final int T3 = 125;
	    public static final int T4;
	    public static final int T5;
	    public static final int T6;
	    public static final int T7 = 32;
	    public static final int T8 = 84;
	    public static final int T9 = 25;
	    public static final int Ta = 77;
	    public static final int Tb = 34;
	    public static final int Tc = 86;
	    public static final int Td = 4;
	    public static final int Te = 5;
	    public static final int Tf = 3;
	    public static final int Tg = 2;
	    public static final int Th = 22;
	    public static final int Ti = 5;
	    public static final int Tj;
	    public static final int Tl = 5;
	    public static final int Tm;
	    public static final int Tn = 5;
	    public static final int To = 7;
	    public static final int Tp;
	    public static final int Ts;
	    public static final int Tt;

	    public static final int U = 0;
	    public static final int U0 = 0;
	    public static final int U1 = 22;
	    public static final int U2 = 74;
	    public static final int U3 = 126;
	    public static final int U4;
	    public static final int U5;
	    public static final int U6;
	    public static final int U7 = 33;
	    public static final int U8 = 85;
	    public static final int U9 = 26;
	    public static final int Ua = 78;
	    public static final int Ub = 35;
	    public static final int Uc = 87;
	    public static final int Ud = 5;
	    public static final int Ue = 6;
	    public static final int Uf = 4;
	    public static final int Ug = 3;
	    public static final int Uh = 23;
	    public static final int Ui = 6;
	    public static final int Uj;
	    public static final int Uk;
	    public static final int Ul = 6;
	    public static final int Um;
	    public static final int Un = 6;
	    public static final int Uo = 8;
	    public static final int Up;
	    public static final int Uq;
	    public static final int Ur;
	    public static final int Us;
	    public static final int Ut;

	    public static final int V = 1;
	    public static final int V0 = 1;
	    public static final int V1 = 23;
	    public static final int V2 = 75;
	    public static final int V4;
	    public static final int V5;
	    public static final int V6;
	    public static final int V7 = 34;
	    public static final int V8 = 86;
	    public static final int V9 = 27;
	    public static final int Va = 79;
	    public static final int Vb = 36;
	    public static final int Vc = 88;
	    public static final int Vd = 6;
	    public static final int Vf = 5;
	    public static final int Vg = 4;
	    public static final int Vh = 24;
	    public static final int Vi = 7;
	    public static final int Vj;
	    public static final int Vk;
	    public static final int Vl = 7;
	    public static final int Vm;
	    public static final int Vn = 7;
	    public static final int Vo = 9;
	    public static final int Vp;
	    public static final int Vr;
	    public static final int Vs;
	    public static final int Vt;

	    public static final int W = 2;
	    public static final int W0 = 2;
	    public static final int W1 = 24;
	    public static final int W2 = 76;
	    public static final int W3;
	    public static final int W4;
	    public static final int W5;
	    public static final int W6;
	    public static final int W7 = 35;
	    public static final int W8 = 87;
	    public static final int W9 = 28;
	    public static final int Wa = 80;
	    public static final int Wb = 37;
	    public static final int Wc = 89;
	    public static final int Wd = 7;
	    public static final int We = 0;
	    public static final int Wf = 6;
	    public static final int Wg = 5;
	    public static final int Wh = 25;
	    public static final int Wi = 8;
	    public static final int Wk;
	    public static final int Wl = 8;
	    public static final int Wm;
	    public static final int Wn = 8;
	    public static final int Wo = 10;
	    public static final int Wp;
	    public static final int Wq;
	    public static final int Wr;
	    public static final int Ws;
	    public static final int Wt;

	    public static final int X = 3;
	    public static final int X0 = 3;
	    public static final int X1 = 25;
	    public static final int X2 = 77;
	    public static final int X3;
	    public static final int X4;
	    public static final int X5;
	    public static final int X6;
	    public static final int X7 = 36;
	    public static final int X8 = 88;
	    public static final int X9 = 29;
	    public static final int Xa = 81;
	    public static final int Xb = 38;
	    public static final int Xc = 90;
	    public static final int Xe = 1;
	    public static final int Xf = 7;
	    public static final int Xg = 6;
	    public static final int Xh = 26;
	    /**
	     * Xj=0 stands alone in the j column for this letter, while Yj, Zj and earlier entries
	     * without literals sit around it. It does not continue Oj=17 and Pj=18.
	     */
	    public static final int Xj = 0;
	    public static final int Xn = 9;
	    public static final int Xo = 11;
	    public static final int Xq;
	    public static final int Xr;
	    /**
	     * Xs=55 and Ys=56 duplicate B2=55 and C2=56 in a different column. Equal numbers across
	     * columns are expected in this table.
	     */
	    public static final int Xs = 55;
	    public static final int Xt;

	    public static final int Y = 4;
	    public static final int Y0 = 4;
	    public static final int Y1 = 26;
	    public static final int Y2 = 78;
	    public static final int Y3;
	    public static final int Y4;
	    public static final int Y5;
	    public static final int Y6;
	    public static final int Y7 = 37;
	    public static final int Y8 = 89;
	    public static final int Y9 = 30;
	    public static final int Ya = 82;
	    public static final int Yb = 39;
	    public static final int Yc = 91;
	    public static final int Yd = 0;
	    public static final int Ye = 2;
	    public static final int Yf = 8;
	    public static final int Yg = 7;
	    public static final int Yh = 27;
	    public static final int Yi = 0;
	    public static final int Yj;
	    public static final int Yk;
	    public static final int Yl = 0;
	    public static final int Ym;
	    public static final int Yn = 10;
	    public static final int Yo = 12;
	    public static final int Yp = 0;
	    public static final int Yq;
	    public static final int Yr;
	    public static final int Ys = 56;
	    public static final int Yt;

	    public static final int Z = 5;
	    public static final int Z0 = 5;
	    public static final int Z1 = 27;
	    public static final int Z2 = 79;
	    public static final int Z3;
	    public static final int Z4;
	    public static final int Z5;
	    public static final int Z6;
	    public static final int Z7 = 38;
	    public static final int Z8 = 90;
	    public static final int Z9 = 31;
	    public static final int Za = 83;
	    public static final int Zb = 40;
	    public static final int Zc = 92;
	    public static final int Ze = 3;
	    public static final int Zf = 9;
	    public static final int Zg = 8;
	    public static final int Zh = 28;
	    public static final int Zi = 1;
	    public static final int Zj;
	    public static final int Zk;
	    public static final int Zl = 1;
	    public static final int Zm;
	    public static final int Zn = 11;
	    public static final int Zo = 13;
	    public static final int Zp = 1;
	    public static final int Zr;
	    public static final int Zs;

	    /**
	     * The lowercase block continues the upper-case runs shifted by one suffix position. a2=28
	     * follows Z1=27, a3=80 follows Z2=79, a8=39 follows Z7=38, and ai=29 follows Zh=28. The 52
	     * spacing therefore holds between a2 and a3 (28 and 80), not between a1 and a2 (6 and 28).
	     */
	    public static final int a0 = 6;
	    public static final int a1 = 6;
	    public static final int a2 = 28;
	    public static final int a3 = 80;
	    public static final int a4;
	    public static final int a5;
	    public static final int a6;
	    public static final int a8 = 39;
	    public static final int a9 = 91;
	    public static final int aa = 32;
	    public static final int ab = 84;
	    public static final int ac = 41;
	    public static final int ad = 93;
	    public static final int ae;
	    public static final int af = 4;
	    public static final int ag = 10;
	    public static final int ah = 9;
	    public static final int ai = 29;
	    public static final int aj = 2;
	    public static final int ak;
	    public static final int al;
	    public static final int am = 2;
	    public static final int an;
	    public static final int ap = 14;
	    public static final int aq = 2;
	    public static final int ar;
	    public static final int as;
	    public static final int at;
	    public static final int au = 0;

	    /**
	     * Java field names are case-sensitive, so b and B are separate fields with unrelated
	     * values: b=0, B=26. The same goes for bb=85 against Bb=16 and bc=42 against Bc=68. Mixing
	     * up the case compiles cleanly and silently picks the other number.
	     */
	    public static final int b = 0;
	    public static final int b0 = 7;
	    /**
	     * b2=29, b3=81, b8=40 and b9=92 each sit one above the matching a entry, continuing the
	     * shifted runs. b5=18 is the only 5 entry with a literal in the table, so it follows no
	     * column.
	     */
	    public static final int b2 = 29;
	    public static final int b3 = 81;
	    public static final int b4;
	    public static final int b5 = 18;
	    public static final int b6;
	    public static final int b7;
	    public static final int b8 = 40;
	    public static final int b9 = 92;
	    public static final int ba = 33;
	    public static final int bb = 85;
	    public static final int bc = 42;
	    public static final int bd = 94;
	    public static final int be = 1;
	    public static final int bf = 5;
	    public static final int bg = 11;
	    public static final int bh = 10;
	    public static final int bi = 30;
	    public static final int bj = 3;
	    public static final int bk;
	    public static final int bm = 3;
	    public static final int bo = 0;
	    public static final int bp = 15;
	    public static final int br;
	    public static final int bs;
	    public static final int bt;
	    public static final int bu = 1;
	}

}
