package app.resources;

// Resource id constants for the IdGroupTwo and Codes groups; the static initializer assigns the blank finals in IdGroupTwo.
public final class ResourceIds {
  /**
   * Holds the constants only; the private constructor below keeps it from being instantiated. A
   * field set by a literal here is a compile-time constant, while a blank final set in the static
   * block is not, and the two kinds behave differently for callers.
   */
  public static final class IdGroupTwo {
    /**
     * Private so that this class never has an instance; every member is static.
     */
    private IdGroupTwo() {
    }

    /**
     * A literal initializer makes this a compile-time constant, so other classes copy 2131951616
     * into their own code when they compile. Changing the value means recompiling every class that
     * uses it, or those classes keep the old number.
     */
    public static final int a = 2131951616;

    /**
     * This is a blank final, so it is not a constant expression even though its value never
     * changes. It cannot be a switch case label or an annotation value, and callers read it at run
     * time, which first runs this class's static initializer. The static block below must assign
     * it exactly once or the class does not compile.
     */
    public static final int A4;

    public static final int Ad;

    public static final int Bd;

    public static final int Cd;

    public static final int Ci;

    public static final int D4;

    public static final int Dg;

    public static final int Hh;

    public static final int Ih;

    public static final int K7;

    public static final int Pg;

    public static final int Rg;

    public static final int Sg;

    public static final int Sh;

    public static final int Th;

    public static final int Ug;

    public static final int Uh;

    public static final int Wg;

    /**
     * Xh and Yh hold 2131952794 and 2131952795, but that pairing is a coincidence of this table.
     * Neighbouring names do not in general hold neighbouring values.
     */
    public static final int Xh = 2131952794;

    public static final int Y = 2131951672;

    public static final int Y0 = 2131951711;

    public static final int Y1 = 2131951773;

    public static final int Y2 = 2131951828;

    public static final int Y3 = 2131951880;

    public static final int Y4 = 2131952074;

    public static final int Y5 = 2131952159;

    public static final int Y6 = 2131952206;

    public static final int Y7 = 2131952263;

    public static final int Y8 = 2131952425;

    /**
     * Values do not rise with name order: Y8 is 2131952425 and Y9 is 2131952273, which is 152
     * lower. Do not derive one id from another by adding an offset to a name's neighbour; look
     * each one up by name.
     */
    public static final int Y9 = 2131952273;

    public static final int Ya = 2131952330;

    public static final int Yb = 2131952483;

    public static final int Yc = 2131952535;

    public static final int Yd = 2131952587;

    public static final int Ye = 2131952639;

    public static final int Yf = 2131952691;

    public static final int Yg = 2131952743;

    public static final int Yh = 2131952795;

    public static final int Z = 2131951673;

    public static final int Z0 = 2131951708;

    public static final int Z1 = 2131951774;

    public static final int Z2 = 2131951829;

    public static final int Z3 = 2131951881;

    public static final int Z4 = 2131952075;

    public static final int Z5 = 2131952160;

    public static final int Z6 = 2131952207;

    public static final int Z7 = 2131952264;

    public static final int Z8 = 2131952426;

    public static final int Z9 = 2131952274;

    public static final int Za = 2131952331;

    public static final int Zb = 2131952484;

    public static final int Zc = 2131952536;

    public static final int Zd = 2131952588;

    public static final int Ze = 2131952640;

    public static final int Zf = 2131952692;

    public static final int Zg = 2131952744;

    public static final int Zh = 2131952796;

    public static final int a0 = 2131951674;

    public static final int a1 = 2131951709;

    public static final int a2 = 2131951775;

    public static final int a3 = 2131951830;

    public static final int a4 = 2131951882;

    public static final int a5 = 2131952076;

    public static final int a6 = 2131952161;

    public static final int a7 = 2131952208;

    public static final int a8 = 2131952265;

    public static final int a9 = 2131952427;

    public static final int aa = 2131952275;

    public static final int ab = 2131952332;

    public static final int ac = 2131952485;

    public static final int ad = 2131952537;

    public static final int ae = 2131952589;

    public static final int af = 2131952644;

    public static final int ag = 2131952693;

    public static final int ah = 2131952745;

    public static final int ai = 2131952797;

    public static final int b = 2131951617;

    public static final int b0 = 2131951675;

    public static final int b1 = 2131951710;

    public static final int b2 = 2131951776;

    public static final int b3 = 2131951831;

    public static final int b4 = 2131951883;

    public static final int b5 = 2131952077;

    public static final int b6 = 2131952151;

    public static final int b7 = 2131952209;

    public static final int b8 = 2131952270;

    public static final int b9 = 2131952428;

    public static final int ba = 2131952276;

    public static final int bb = 2131952333;

    public static final int bc = 2131952486;

    public static final int bd = 2131952538;

    public static final int be = 2131952590;

    public static final int bf = 2131952645;

    public static final int bg = 2131952694;

    /**
     * bh is filled in by the static block with 2131952746, which sits exactly between ah =
     * 2131952745 and ch = 2131952747. Ids split between literals and the static block can still
     * form one run of consecutive numbers.
     */
    public static final int bh;

    public static final int bi = 2131952798;

    public static final int c = 2131951619;

    public static final int c0 = 2131951676;

    public static final int c1 = 2131951712;

    public static final int c2 = 2131951777;

    public static final int c3 = 2131951832;

    public static final int c4 = 2131951884;

    public static final int c5 = 2131952078;

    public static final int c6 = 2131952152;

    public static final int c7 = 2131952210;

    public static final int c8 = 2131952271;

    public static final int c9 = 2131952429;

    public static final int ca = 2131952277;

    public static final int cb = 2131952334;

    public static final int cc = 2131952487;

    public static final int cd = 2131952539;

    public static final int ce = 2131952591;

    public static final int cf = 2131952641;

    public static final int cg = 2131952695;

    public static final int ch;

    public static final int ci = 2131952799;

    public static final int d = 2131951620;

    public static final int d0 = 2131951677;

    public static final int d1 = 2131951713;

    public static final int d2 = 2131951778;

    public static final int d3 = 2131951833;

    public static final int d4 = 2131951885;

    public static final int d5 = 2131952079;

    public static final int d6 = 2131952153;

    public static final int d7 = 2131952211;

    public static final int d8 = 2131952272;

    public static final int d9 = 2131952430;

    public static final int da = 2131952280;

    public static final int db = 2131952335;

    public static final int dc = 2131952488;

    public static final int dd = 2131952540;

    public static final int de = 2131952592;

    public static final int df = 2131952642;

    public static final int dg = 2131952696;

    public static final int dh;

    public static final int di = 2131952800;

    public static final int e = 2131951621;

    public static final int e0 = 2131951678;

    public static final int e1 = 2131951714;

    public static final int e2 = 2131951779;

    public static final int e3 = 2131951834;

    public static final int e4 = 2131951886;

    public static final int e5 = 2131952080;

    public static final int e6 = 2131952154;

    public static final int e7 = 2131952213;

    public static final int e8 = 2131952477;

    public static final int e9 = 2131952431;

    public static final int ea = 2131952278;

    public static final int eb = 2131952336;

    public static final int ec = 2131952489;

    public static final int ed = 2131952541;

    public static final int ee = 2131952593;

    public static final int ef = 2131952643;

    public static final int eg = 2131952697;

    public static final int eh = 2131952749;

    public static final int ei = 2131952801;

    public static final int f = 2131951622;

    public static final int f0 = 2131951679;

    public static final int f1 = 2131951715;

    public static final int f2 = 2131951780;

    public static final int f3 = 2131951835;

    public static final int f4 = 2131951887;

    public static final int f5 = 2131952081;

    public static final int f6 = 2131952155;

    public static final int f7 = 2131952216;

    public static final int f8 = 2131952380;

    public static final int f9 = 2131952432;

    public static final int fa = 2131952279;

    public static final int fb = 2131952337;

    public static final int fc;

    public static final int fd = 2131952542;

    public static final int fe = 2131952594;

    public static final int ff = 2131952646;

    public static final int fg = 2131952698;

    public static final int fh;

    public static final int fi = 2131952802;

    public static final int g = 2131951623;

    public static final int g0 = 2131951680;

    public static final int g1 = 2131951716;

    public static final int g2 = 2131951784;

    public static final int g3 = 2131951836;

    public static final int g4 = 2131951888;

    public static final int g5 = 2131952082;

    public static final int g6 = 2131952162;

    public static final int g7 = 2131952218;

    public static final int g8 = 2131952381;

    public static final int g9 = 2131952433;

    public static final int ga = 2131952281;

    public static final int gb = 2131952338;

    public static final int gc = 2131952491;

    public static final int gd = 2131952543;

    public static final int ge = 2131952595;

    public static final int gf = 2131952647;

    public static final int gg = 2131952699;

    public static final int gh = 2131952751;

    public static final int gi = 2131952803;

    public static final int h = 2131951624;

    public static final int h0 = 2131951681;

    public static final int h1 = 2131951717;

    public static final int h2 = 2131951785;

    public static final int h3 = 2131951837;

    public static final int h4 = 2131951889;

    public static final int h5 = 2131952088;

    public static final int h6 = 2131952163;

    public static final int h7;

    public static final int h8 = 2131952382;

    public static final int h9 = 2131952434;

    public static final int ha = 2131952282;

    public static final int hb = 2131952339;

    public static final int hc = 2131952497;

    public static final int hd = 2131952544;

    public static final int he = 2131952596;

    public static final int hf = 2131952648;

    public static final int hg = 2131952700;

    public static final int hh = 2131952752;

    public static final int hi = 2131952804;

    public static final int i = 2131951630;

    public static final int i0 = 2131951682;

    public static final int i1 = 2131951718;

    public static final int i2 = 2131951786;

    public static final int i3 = 2131951838;

    public static final int i4 = 2131951890;

    public static final int i5 = 2131952083;

    public static final int i6 = 2131952164;

    public static final int i7 = 2131952221;

    public static final int i8 = 2131952383;

    public static final int i9 = 2131952435;

    public static final int ia = 2131952285;

    public static final int ib = 2131952347;

    public static final int ic = 2131952498;

    public static final int id = 2131952545;

    public static final int ie = 2131952597;

    public static final int ifId = 2131952649;

    public static final int ig = 2131952701;

    public static final int ih;

    public static final int ii = 2131952805;

    public static final int j = 2131951631;

    public static final int j0 = 2131951683;

    public static final int j1 = 2131951719;

    public static final int j2 = 2131951787;

    public static final int j3 = 2131951839;

    public static final int j4 = 2131951891;

    public static final int j5 = 2131952084;

    public static final int j6 = 2131952165;

    public static final int j7 = 2131952222;

    public static final int j8 = 2131952384;

    public static final int j9 = 2131952436;

    public static final int ja = 2131952283;

    public static final int jb = 2131952340;

    public static final int jc = 2131952492;

    public static final int jd = 2131952546;

    public static final int je = 2131952598;

    public static final int jf = 2131952650;

    public static final int jg = 2131952702;

    public static final int jh;

    public static final int ji = 2131952806;

    public static final int k = 2131951632;

    public static final int k0 = 2131951684;

    public static final int k1 = 2131951720;

    public static final int k2 = 2131951788;

    public static final int k3 = 2131951840;

    public static final int k4 = 2131951892;

    public static final int k5 = 2131952085;

    public static final int k6;

    public static final int k7 = 2131952223;

    public static final int k8 = 2131952385;

    public static final int k9 = 2131952437;

    public static final int ka = 2131952284;

    public static final int kb = 2131952341;

    public static final int kc = 2131952493;

    public static final int kd = 2131952547;

    public static final int ke = 2131952609;

    public static final int kf = 2131952651;

    public static final int kg = 2131952703;

    public static final int kh;

    public static final int ki = 2131952807;

    public static final int l = 2131951633;

    public static final int l0 = 2131951685;

    public static final int l1 = 2131951721;

    public static final int l2 = 2131951789;

    public static final int l3 = 2131951841;

    public static final int l4 = 2131951893;

    public static final int l5 = 2131952086;

    public static final int l6 = 2131952167;

    public static final int l7 = 2131952224;

    public static final int l8 = 2131952386;

    public static final int l9 = 2131952438;

    public static final int la = 2131952286;

    public static final int lb = 2131952342;

    public static final int lc = 2131952494;

    public static final int ld = 2131952548;

    public static final int le = 2131952599;

    public static final int lf = 2131952652;

    public static final int lg = 2131952704;

    public static final int lh = 2131952756;

    public static final int li = 2131952808;

    public static final int m = 2131951634;

    public static final int m0 = 2131951686;

    public static final int m1 = 2131951726;

    public static final int m2 = 2131951790;

    public static final int m3 = 2131951842;

    public static final int m4 = 2131951894;

    public static final int m5 = 2131952087;

    public static final int m6 = 2131952168;

    public static final int m7 = 2131952225;

    public static final int m8 = 2131952387;

    public static final int m9 = 2131952439;

    public static final int ma = 2131952287;

    public static final int mb = 2131952343;

    public static final int mc = 2131952495;

    public static final int md = 2131952549;

    public static final int me = 2131952600;

    public static final int mf = 2131952653;

    public static final int mg = 2131952705;

    public static final int mh = 2131952760;

    public static final int mi = 2131952809;

    public static final int n = 2131951635;

    public static final int n0 = 2131951687;

    public static final int n1 = 2131951722;

    public static final int n2 = 2131951791;

    public static final int n3 = 2131951843;

    public static final int n4;

    public static final int n5 = 2131952089;

    public static final int n6 = 2131952169;

    public static final int n7 = 2131952226;

    public static final int n8 = 2131952388;

    public static final int n9 = 2131952440;

    public static final int na = 2131952288;

    public static final int nb = 2131952344;

    public static final int nc = 2131952496;

    public static final int nd = 2131952550;

    public static final int ne = 2131952601;

    public static final int nf = 2131952654;

    public static final int ng = 2131952706;

    public static final int nh = 2131952761;

    public static final int ni = 2131952810;

    public static final int o = 2131951637;

    public static final int o0 = 2131951688;

    public static final int o1 = 2131951723;

    public static final int o2 = 2131951792;

    public static final int o3 = 2131951844;

    public static final int o4 = 2131951911;

    public static final int o5 = 2131952090;

    public static final int o6 = 2131952170;

    public static final int o7 = 2131952227;

    public static final int o8 = 2131952389;

    public static final int o9 = 2131952441;

    public static final int oa = 2131952289;

    public static final int ob = 2131952345;

    public static final int oc = 2131952499;

    public static final int od = 2131952551;

    public static final int oe = 2131952602;

    public static final int of = 2131952655;

    public static final int og = 2131952707;

    public static final int oh = 2131952757;

    public static final int oi;

    public static final int p = 2131951636;

    public static final int p0 = 2131951689;

    public static final int p1 = 2131951724;

    public static final int p2 = 2131951793;

    public static final int p3 = 2131951845;

    public static final int p4 = 2131951912;

    public static final int p5 = 2131952112;

    public static final int p6 = 2131952171;

    public static final int p7 = 2131952228;

    public static final int p8 = 2131952390;

    public static final int p9 = 2131952442;

    public static final int pa = 2131952292;

    public static final int pb = 2131952346;

    public static final int pc = 2131952500;

    public static final int pd = 2131952552;

    public static final int pe = 2131952603;

    public static final int pf = 2131952656;

    public static final int pg = 2131952708;

    public static final int ph = 2131952758;

    public static final int pi = 2131952812;

    public static final int q = 2131951638;

    public static final int q0 = 2131951690;

    public static final int q1 = 2131951725;

    public static final int q2 = 2131951794;

    public static final int q3 = 2131951846;

    public static final int q4 = 2131951933;

    public static final int q5 = 2131952113;

    public static final int q6 = 2131952172;

    public static final int q7 = 2131952229;

    public static final int q8 = 2131952391;

    public static final int q9 = 2131952443;

    public static final int qa = 2131952290;

    public static final int qb = 2131952348;

    public static final int qc = 2131952501;

    public static final int qd = 2131952553;

    public static final int qe = 2131952604;

    public static final int qf = 2131952657;

    public static final int qg = 2131952709;

    public static final int qh = 2131952759;

    public static final int qi;

    public static final int r = 2131951639;

    public static final int r0 = 2131951691;

    public static final int r1 = 2131951727;

    public static final int r2 = 2131951795;

    public static final int r3 = 2131951847;

    public static final int r4 = 2131951991;

    public static final int r5 = 2131952114;

    public static final int r6 = 2131952173;

    public static final int r7;

    public static final int r8 = 2131952392;

    public static final int r9 = 2131952444;

    public static final int ra = 2131952291;

    public static final int rb = 2131952349;

    public static final int rc = 2131952502;

    public static final int rd = 2131952554;

    public static final int re = 2131952605;

    public static final int rf = 2131952660;

    public static final int rg = 2131952710;

    public static final int rh = 2131952762;

    public static final int ri = 2131952814;

    public static final int s = 2131951640;

    public static final int s0 = 2131951692;

    public static final int s1 = 2131951728;

    public static final int s2 = 2131951796;

    public static final int s3 = 2131951848;

    public static final int s4 = 2131951992;

    public static final int s5 = 2131952115;

    public static final int s6 = 2131952174;

    public static final int s7 = 2131952231;

    public static final int s8 = 2131952393;

    public static final int s9 = 2131952445;

    public static final int sa = 2131952293;

    public static final int sb = 2131952350;

    public static final int sc = 2131952503;

    /**
     * sd through yd are blank finals. The static block sets them to 2131952555 through 2131952561,
     * and they are followed by zd = 2131952562 and Ad, Bd, Cd = 2131952563 to 2131952565. Together
     * they make an unbroken run of eleven values, but only zd can appear as a case label.
     */
    public static final int sd;

    public static final int se = 2131952606;

    public static final int sf = 2131952658;

    public static final int sg = 2131952711;

    public static final int sh = 2131952763;

    public static final int si = 2131952815;

    public static final int t = 2131951641;

    public static final int t0 = 2131951693;

    public static final int t1 = 2131951729;

    public static final int t2 = 2131951801;

    public static final int t3 = 2131951849;

    public static final int t4 = 2131951993;

    public static final int t5 = 2131952116;

    public static final int t6 = 2131952175;

    public static final int t7 = 2131952232;

    public static final int t8 = 2131952394;

    public static final int t9 = 2131952446;

    public static final int ta = 2131952294;

    public static final int tb = 2131952358;

    public static final int tc = 2131952504;

    public static final int td;

    public static final int te = 2131952607;

    public static final int tf = 2131952659;

    public static final int tg = 2131952712;

    public static final int th = 2131952764;

    public static final int ti = 2131952816;

    public static final int u = 2131951642;

    public static final int u0 = 2131951694;

    public static final int u1 = 2131951730;

    public static final int u2 = 2131951797;

    public static final int u3 = 2131951850;

    public static final int u4 = 2131951994;

    public static final int u5 = 2131952117;

    public static final int u6 = 2131952176;

    public static final int u7 = 2131952233;

    public static final int u8 = 2131952395;

    public static final int u9 = 2131952447;

    public static final int ua = 2131952297;

    public static final int ub = 2131952351;

    public static final int uc = 2131952505;

    public static final int ud;

    public static final int ue = 2131952608;

    public static final int uf = 2131952661;

    public static final int ug;

    public static final int uh = 2131952765;

    public static final int ui = 2131952817;

    public static final int v = 2131951643;

    public static final int v0 = 2131951695;

    public static final int v1 = 2131951731;

    public static final int v2 = 2131951798;

    public static final int v3 = 2131951851;

    public static final int v4 = 2131951995;

    public static final int v5 = 2131952118;

    public static final int v6 = 2131952177;

    public static final int v7 = 2131952234;

    public static final int v8 = 2131952396;

    public static final int v9 = 2131952448;

    public static final int va = 2131952298;

    public static final int vb = 2131952352;

    public static final int vc = 2131952506;

    public static final int vd;

    public static final int ve = 2131952610;

    public static final int vf = 2131952662;

    public static final int vg;

    public static final int vh = 2131952766;

    public static final int vi = 2131952818;

    public static final int w = 2131951644;

    public static final int w0 = 2131951696;

    public static final int w1 = 2131951736;

    public static final int w2 = 2131951799;

    public static final int w3 = 2131951852;

    public static final int w4 = 2131951996;

    public static final int w5 = 2131952119;

    public static final int w6 = 2131952178;

    public static final int w7 = 2131952235;

    public static final int w8 = 2131952397;

    public static final int w9 = 2131952449;

    public static final int wa = 2131952299;

    public static final int wb = 2131952353;

    public static final int wc = 2131952507;

    public static final int wd;

    public static final int we = 2131952611;

    public static final int wf = 2131952663;

    public static final int wg = 2131952715;

    public static final int wh = 2131952767;

    public static final int wi = 2131952819;

    public static final int x = 2131951645;

    public static final int x0 = 2131951697;

    public static final int x1 = 2131951732;

    public static final int x2 = 2131951800;

    public static final int x3 = 2131951853;

    public static final int x4 = 2131951997;

    public static final int x5 = 2131952120;

    public static final int x6 = 2131952179;

    public static final int x7 = 2131952236;

    public static final int x8 = 2131952398;

    public static final int x9 = 2131952450;

    public static final int xa;

    public static final int xb = 2131952354;

    public static final int xc = 2131952508;

    public static final int xd;

    public static final int xe = 2131952612;

    public static final int xf = 2131952664;

    public static final int xg = 2131952716;

    public static final int xh = 2131952768;

    public static final int xi = 2131952820;

    public static final int y = 2131951646;

    /**
     * Within one suffix, order is not kept either: y0 is 2131951737 while y1 is 2131951733.
     */
    public static final int y0 = 2131951737;

    public static final int y1 = 2131951733;

    public static final int y2 = 2131951802;

    public static final int y3 = 2131951854;

    public static final int y4 = 2131951998;

    public static final int y5 = 2131952121;

    public static final int y6 = 2131952180;

    public static final int y7 = 2131952237;

    public static final int y8 = 2131952399;

    public static final int y9 = 2131952451;

    public static final int ya = 2131952301;

    public static final int yb = 2131952355;

    public static final int yc = 2131952509;

    public static final int yd;

    public static final int ye = 2131952613;

    public static final int yf = 2131952665;

    public static final int yg = 2131952717;

    public static final int yh = 2131952769;

    public static final int yi;

    public static final int z = 2131951647;

    public static final int z0 = 2131951738;

    public static final int z1 = 2131951734;

    public static final int z2 = 2131951803;

    public static final int z3 = 2131951855;

    public static final int z4 = 2131951999;

    public static final int z5 = 2131952122;

    public static final int z6 = 2131952181;

    public static final int z7 = 2131952238;

    public static final int z8 = 2131952400;

    public static final int z9 = 2131952452;

    public static final int za = 2131952302;

    public static final int zb = 2131952356;

    public static final int zc = 2131952510;

    public static final int zd = 2131952562;

    public static final int ze = 2131952614;

    public static final int zf = 2131952666;

    public static final int zg = 2131952718;

    public static final int zh = 2131952770;

    public static final int zi = 2131952822;

    static {
      // Each blank final declared above gets its one and only assignment here, in name order
      // rather than value order. Adding a blank final without a line here, or assigning one twice,
      // is a compile error. These run when IdGroupTwo is first initialized, so reading one of
      // these fields triggers that step, while reading a literal-initialized field does not.
      A4 = 2131952000;
      Ad = 2131952563;
      Bd = 2131952564;
      Cd = 2131952565;
      Ci = 2131952825;
      D4 = 2131952003;
      Dg = 2131952722;
      Hh = 2131952778;
      Ih = 2131952779;
      K7 = 2131952249;
      Pg = 2131952734;
      Rg = 2131952740;
      Sg = 2131952736;
      Sh = 2131952789;
      Th = 2131952790;
      Ug = 2131952738;
      Uh = 2131952791;
      Wg = 2131952741;
      bh = 2131952746;
      ch = 2131952747;
      dh = 2131952748;
      fc = 2131952490;
      fh = 2131952750;
      h7 = 2131952220;
      ih = 2131952753;
      jh = 2131952754;
      k6 = 2131952166;
      kh = 2131952755;
      n4 = 2131951910;
      oi = 2131952811;
      qi = 2131952813;
      r7 = 2131952230;
      sd = 2131952555;
      td = 2131952556;
      ud = 2131952557;
      ug = 2131952713;
      vd = 2131952558;
      vg = 2131952714;
      wd = 2131952559;
      xa = 2131952300;
      xd = 2131952560;
      yd = 2131952561;
      yi = 2131952821;
    }
  }

  /**
   * Holds small integers, from 2 up to 106 among the literal values, and unlike IdGroupTwo it
   * declares no private constructor. Some simple names repeat from IdGroupTwo with unrelated
   * values, such as A4 and Ad. Statically importing both nested classes on demand would make those
   * names ambiguous at compile time, so qualify them with the class name.
   */
  public static final class Codes {
    /**
     * Codes.A is 25 and has no relation to IdGroupTwo.a, which is 2131951616. Names that differ
     * only in case are separate fields.
     */
    public static final int A = 25;

    /**
     * Codes.A1 is 2, while IdGroupTwo has no A1. Do not assume every name here has a partner in
     * the other group.
     */
    public static final int A1 = 2;

    public static final int A2 = 54;

    public static final int A3 = 106;

    public static final int A4;

    public static final int A5;

    public static final int A6;

    public static final int A7 = 13;

    public static final int A8 = 65;

    public static final int A9 = 6;

    public static final int Aa = 58;

    public static final int Ab = 15;

    public static final int Ac = 67;

    /**
     * Ad and Ah both hold 3, so these values are not unique. A switch cannot carry a case for each
     * of them, because duplicate labels do not compile. A map from value back to name would also
     * have two names for 3.
     */
    public static final int Ad = 3;

    public static final int Ae;

    public static final int Ag = 17;

    /**
     * Shares the value 3 with Ad. Code that compares against Ah also matches anything that holds
     * Ad.
     */
    public static final int Ah = 3;

    public static final int Ai = 55;
  }
}
