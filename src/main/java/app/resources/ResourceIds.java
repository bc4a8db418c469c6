package app.resources;

/**
 * Integer resource identifiers, grouped by resource kind.
 */
public final class ResourceIds {
    /**
     * Private so the holder cannot be instantiated; it exists only for its static constants.
     */
    private ResourceIds() {
    }

    /**
     * Every field here has an int literal initializer, so each one is a compile-time constant.
     * Classes compiled against it copy the number into their own code. After changing a value,
     * recompile every user, or they keep the old number. The first value, a = 2130771968, is
     * 0x7F010000, offset 0 in this group. Offsets rise from a through z and then continue at A
     * through E. Declaration order follows the names, with uppercase first, not the numbers.
     */
    public static final class AttrIds {
        private AttrIds() {
        }

        /**
         * 2130772002 is 0x7F010022, offset 34, which comes right after z at offset 33. C jumps to
         * offset 59, so offsets 36 to 58 belong to no name in this group.
         */
        public static final int A = 2130772002;
        public static final int B = 2130772003;
        public static final int C = 2130772027;
        public static final int D = 2130772028;
        public static final int E = 2130772029;
        /**
         * Offset 0 of the group: 2130771968 − 0x7F010000 = 0.
         */
        public static final int a = 2130771968;
        public static final int b = 2130771969;
        public static final int c = 2130771970;
        public static final int d = 2130771971;
        public static final int e = 2130771972;
        public static final int f = 2130771973;
        public static final int g = 2130771974;
        public static final int h = 2130771975;
        public static final int i = 2130771976;
        public static final int j = 2130771977;
        public static final int k = 2130771978;
        public static final int l = 2130771979;
        /**
         * Offset 18. Offsets 12 to 17, between l at 11 and m, are not used here.
         */
        public static final int m = 2130771986;
        public static final int n = 2130771987;
        public static final int o = 2130771988;
        public static final int p = 2130771989;
        public static final int q = 2130771990;
        public static final int r = 2130771991;
        public static final int s = 2130771992;
        public static final int t = 2130771993;
        public static final int u = 2130771994;
        public static final int v = 2130771995;
        public static final int w = 2130771996;
        public static final int x = 2130771997;
        /**
         * Offset 32. x is at offset 29, so 30 and 31 are skipped.
         */
        public static final int y = 2130772000;
        public static final int z = 2130772001;
    }

    /**
     * Values here start at 2130837504, which is 0x7F020000, offset 0. a, b and c take offsets 0 to
     * 2. d through z then run from 9 to 31 with no gaps, so offsets 3 to 8 are unused. Unlike
     * AttrIds, some fields are assigned in the static block below and not in their declarations.
     */
    public static final class DrawableIds {
        private DrawableIds() {
        }

        public static final int a = 2130837504;
        public static final int b = 2130837505;
        public static final int c = 2130837506;
        /**
         * This is a blank final with no initializer, so it is not a constant expression. Users
         * read the field at run time, and the first such read triggers initialization of
         * DrawableIds. It cannot appear as a switch case label, where a literal-initialized field
         * such as a could. Its value is set in the static block.
         */
        public static final int d;
        public static final int e;
        public static final int f;
        public static final int g;
        /**
         * Offset 13, set by a literal. Its neighbours g at offset 12 and r at 23 are set in the
         * static block. Numbering runs straight across both kinds, so any new value must avoid the
         * offsets used by either kind.
         */
        public static final int h = 2130837517;
        public static final int i = 2130837518;
        public static final int j = 2130837519;
        public static final int k = 2130837520;
        public static final int l = 2130837521;
        public static final int m = 2130837522;
        public static final int n = 2130837523;
        public static final int o = 2130837524;
        public static final int p = 2130837525;
        public static final int q = 2130837526;
        public static final int r;
        public static final int s;
        public static final int t;
        public static final int u;
        /**
         * Offset 27, between u at 26 and w at 28, which are both assigned in the static block.
         */
        public static final int v = 2130837531;
        public static final int w;
        public static final int x;
        public static final int y;
        public static final int z;

        static {
            // 2130837513 − 0x7F020000 = 9. This is the first offset after the unused 3 to 8.
            d = 2130837513;
            e = 2130837514;
            f = 2130837515;
            g = 2130837516;
            r = 2130837527;
            s = 2130837528;
            t = 2130837529;
            u = 2130837530;
            w = 2130837532;
            x = 2130837533;
            y = 2130837534;
            // Offset 31, the highest used in this group. 2130837535 is 0x7F02001F.
            z = 2130837535;
        }
    }

    /**
     * Values here start at a = 2130968576, which is 0x7F040000, offset 0. The largest shown, bi =
     * 2130970371, is offset 1795 (0x703), far below the 65536 the low 16 bits allow. Within each
     * name family, numbers rise with the declaration order.
     */
    public static final class AttrIds2 {
        /**
         * Offset 27 (2130968603 − 2130968576). Names sort uppercase first, so A is declared before
         * a even though a is numerically lower.
         */
        public static final int A = 2130968603;
        public static final int A0 = 2130968696;
        public static final int A1 = 2130968761;
        public static final int A2 = 2130968842;
        public static final int A3 = 2130968916;
        public static final int A4 = 2130968972;
        public static final int A5 = 2130969057;
        public static final int A6 = 2130969137;
        public static final int A7 = 2130969231;
        public static final int A8 = 2130969351;
        public static final int A9 = 2130969469;
        public static final int Aa = 2130969568;
        public static final int Ab = 2130969661;
        public static final int Ac = 2130969747;
        public static final int Ad = 2130969927;
        public static final int Ae = 2130970105;
        public static final int Af = 2130970191;
        public static final int Ag = 2130970247;
        public static final int Ah = 2130970304;
        public static final int B = 2130968604;
        public static final int B0 = 2130968697;
        /**
         * This and the other AttrIds2 fields without an initializer are not constant expressions.
         * Unlike the literal fields beside them, they are not copied into callers and cannot serve
         * as switch case labels.
         */
        public static final int B1;
        public static final int B2 = 2130968843;
        public static final int B3 = 2130968917;
        public static final int B4 = 2130968973;
        public static final int B5 = 2130969058;
        public static final int B6 = 2130969138;
        public static final int B7 = 2130969233;
        public static final int B8 = 2130969352;
        public static final int B9 = 2130969470;
        public static final int Ba = 2130969569;
        public static final int Bb = 2130969662;
        public static final int Bc = 2130969748;
        public static final int Bd = 2130969928;
        public static final int Be = 2130970109;
        public static final int Bf = 2130970192;
        public static final int Bg = 2130970248;
        public static final int Bh = 2130970305;
        public static final int C = 2130968606;
        public static final int C0 = 2130968698;
        public static final int C1 = 2130968764;
        public static final int C2 = 2130968844;
        public static final int C3 = 2130968918;
        public static final int C4 = 2130968976;
        public static final int C5 = 2130969061;
        public static final int C6 = 2130969139;
        public static final int C7 = 2130969234;
        public static final int C8 = 2130969353;
        public static final int C9 = 2130969471;
        public static final int Ca = 2130969570;
        public static final int Cb = 2130969663;
        public static final int Cc = 2130969749;
        public static final int Cd = 2130969933;
        public static final int Ce = 2130970110;
        public static final int Cf = 2130970193;
        public static final int Cg = 2130970249;
        public static final int Ch = 2130970306;
        public static final int D = 2130968607;
        public static final int D0 = 2130968699;
        public static final int D1 = 2130968765;
        public static final int D2 = 2130968845;
        public static final int D3 = 2130968919;
        public static final int D4 = 2130968977;
        public static final int D5 = 2130969062;
        public static final int D6 = 2130969140;
        public static final int D7 = 2130969235;
        public static final int D8 = 2130969376;
        public static final int D9 = 2130969472;
        public static final int Da;
        public static final int Db = 2130969664;
        public static final int Dc = 2130969752;
        public static final int Dd = 2130969937;
        public static final int De = 2130970111;
        public static final int Df = 2130970194;
        public static final int Dg = 2130970250;
        public static final int Dh = 2130970307;
        public static final int E = 2130968608;
        public static final int E0 = 2130968700;
        public static final int E1 = 2130968766;
        public static final int E2;
        public static final int E3 = 2130968920;
        public static final int E4 = 2130968980;
        public static final int E5 = 2130969063;
        public static final int E6 = 2130969141;
        public static final int E7 = 2130969237;
        public static final int E8 = 2130969402;
        public static final int E9 = 2130969473;
        public static final int Ea;
        public static final int Eb = 2130969673;
        public static final int Ec = 2130969753;
        public static final int Ed = 2130969938;
        public static final int Ee = 2130970112;
        public static final int Ef = 2130970195;
        public static final int Eg = 2130970252;
        public static final int Eh = 2130970308;
        public static final int F = 2130968609;
        public static final int F0 = 2130968701;
        public static final int F1 = 2130968767;
        public static final int F2 = 2130968847;
        public static final int F3 = 2130968921;
        public static final int F4 = 2130968985;
        public static final int F5 = 2130969064;
        public static final int F6 = 2130969142;
        public static final int F7 = 2130969260;
        public static final int F8 = 2130969412;
        public static final int F9 = 2130969474;
        public static final int Fa = 2130969573;
        public static final int Fb;
        public static final int Fc = 2130969754;
        public static final int Fd = 2130969941;
        public static final int Fe = 2130970113;
        public static final int Ff = 2130970196;
        public static final int Fg = 2130970253;
        public static final int Fh = 2130970309;
        public static final int G = 2130968610;
        public static final int G0 = 2130968702;
        public static final int G1 = 2130968768;
        public static final int G2 = 2130968848;
        public static final int G3 = 2130968922;
        public static final int G4 = 2130968990;
        public static final int G5 = 2130969065;
        public static final int G6 = 2130969143;
        public static final int G7 = 2130969263;
        public static final int G8 = 2130969413;
        public static final int G9 = 2130969475;
        public static final int Ga = 2130969574;
        public static final int Gb = 2130969675;
        public static final int Gc = 2130969755;
        public static final int Gd = 2130969942;
        public static final int Ge = 2130970114;
        public static final int Gf = 2130970197;
        public static final int Gg = 2130970254;
        public static final int Gh;
        public static final int H = 2130968611;
        public static final int H0 = 2130968703;
        public static final int H1 = 2130968769;
        public static final int H2 = 2130968850;
        public static final int H3 = 2130968923;
        public static final int H4 = 2130968991;
        public static final int H5 = 2130969066;
        public static final int H6 = 2130969144;
        public static final int H7 = 2130969269;
        public static final int H8 = 2130969414;
        public static final int H9 = 2130969476;
        public static final int Ha;
        public static final int Hb = 2130969676;
        public static final int Hc = 2130969756;
        public static final int Hd = 2130969943;
        public static final int He = 2130970115;
        public static final int Hf = 2130970198;
        public static final int Hg = 2130970255;
        public static final int Hh = 2130970311;
        public static final int I = 2130968613;
        public static final int I0 = 2130968704;
        public static final int I1 = 2130968770;
        public static final int I2 = 2130968852;
        public static final int I3 = 2130968924;
        public static final int I4 = 2130968994;
        public static final int I5 = 2130969067;
        public static final int I6 = 2130969145;
        public static final int I7 = 2130969278;
        public static final int I8 = 2130969415;
        public static final int I9 = 2130969477;
        public static final int Ia = 2130969576;
        public static final int Ib;
        public static final int Ic = 2130969757;
        public static final int Id = 2130969944;
        public static final int Ie = 2130970116;
        /**
         * The name If compiles only because Java keywords are case-sensitive. A lowercase name
         * that matches a keyword, such as if or do, could not be declared here.
         */
        public static final int If = 2130970199;
        public static final int Ig = 2130970256;
        public static final int Ih = 2130970312;
        public static final int J = 2130968627;
        public static final int J0 = 2130968705;
        public static final int J1 = 2130968771;
        public static final int J2 = 2130968853;
        public static final int J3 = 2130968925;
        public static final int J4 = 2130968995;
        public static final int J5 = 2130969068;
        public static final int J6 = 2130969146;
        public static final int J7 = 2130969282;
        public static final int J8 = 2130969425;
        public static final int J9 = 2130969478;
        public static final int Ja = 2130969577;
        public static final int Jb;
        public static final int Jc = 2130969758;
        public static final int Jd = 2130969945;
        public static final int Je = 2130970117;
        public static final int Jf = 2130970200;
        public static final int Jg = 2130970257;
        public static final int Jh = 2130970313;
        public static final int K = 2130968628;
        public static final int K0 = 2130968706;
        public static final int K1 = 2130968772;
        public static final int K2;
        public static final int K3 = 2130968926;
        public static final int K4 = 2130968996;
        public static final int K5 = 2130969069;
        public static final int K6 = 2130969147;
        public static final int K7 = 2130969285;
        public static final int K8 = 2130969426;
        public static final int K9 = 2130969479;
        public static final int Ka = 2130969578;
        public static final int Kb;
        public static final int Kc = 2130969759;
        public static final int Kd = 2130969946;
        public static final int Ke = 2130970118;
        public static final int Kf = 2130970201;
        public static final int Kg = 2130970258;
        public static final int Kh = 2130970314;
        public static final int L;
        public static final int L0 = 2130968707;
        public static final int L1 = 2130968773;
        public static final int L2;
        public static final int L3 = 2130968927;
        public static final int L4 = 2130969000;
        public static final int L5 = 2130969070;
        public static final int L6 = 2130969148;
        public static final int L7 = 2130969286;
        public static final int L8 = 2130969427;
        public static final int L9 = 2130969480;
        public static final int La = 2130969579;
        public static final int Lb = 2130969680;
        public static final int Lc = 2130969760;
        public static final int Ld = 2130969947;
        public static final int Le = 2130970119;
        public static final int Lf = 2130970202;
        public static final int Lg = 2130970259;
        public static final int Lh = 2130970334;
        public static final int M = 2130968630;
        public static final int M0 = 2130968714;
        public static final int M1 = 2130968774;
        public static final int M2 = 2130968856;
        public static final int M3 = 2130968928;
        public static final int M4 = 2130969001;
        public static final int M5 = 2130969071;
        public static final int M6 = 2130969149;
        public static final int M7 = 2130969290;
        public static final int M8 = 2130969428;
        public static final int M9 = 2130969484;
        public static final int Ma = 2130969580;
        public static final int Mb = 2130969681;
        public static final int Mc = 2130969761;
        public static final int Md = 2130969970;
        public static final int Me = 2130970120;
        public static final int Mf = 2130970203;
        public static final int Mg = 2130970260;
        public static final int Mh = 2130970335;
        public static final int N = 2130968639;
        public static final int N0 = 2130968715;
        public static final int N1 = 2130968775;
        public static final int N2 = 2130968857;
        public static final int N3 = 2130968929;
        public static final int N4 = 2130969002;
        public static final int N5 = 2130969072;
        public static final int N6 = 2130969150;
        public static final int N7 = 2130969294;
        public static final int N8 = 2130969429;
        public static final int N9 = 2130969485;
        public static final int Na = 2130969581;
        public static final int Nb = 2130969682;
        public static final int Nc = 2130969762;
        public static final int Nd = 2130969971;
        public static final int Ne = 2130970121;
        public static final int Nf = 2130970204;
        public static final int Ng = 2130970261;
        public static final int Nh = 2130970338;
        public static final int O = 2130968640;
        public static final int O0;
        public static final int O1;
        public static final int O2 = 2130968858;
        public static final int O3 = 2130968930;
        public static final int O4 = 2130969003;
        public static final int O5 = 2130969073;
        public static final int O6 = 2130969151;
        public static final int O7 = 2130969298;
        public static final int O8 = 2130969431;
        public static final int O9 = 2130969486;
        public static final int Oa = 2130969582;
        public static final int Ob;
        public static final int Oc = 2130969764;
        public static final int Od = 2130969972;
        public static final int Oe = 2130970122;
        public static final int Of = 2130970205;
        public static final int Og = 2130970262;
        public static final int Oh = 2130970341;
        public static final int P = 2130968645;
        public static final int P0 = 2130968717;
        public static final int P1 = 2130968777;
        public static final int P2;
        public static final int P3 = 2130968931;
        public static final int P4 = 2130969004;
        public static final int P5 = 2130969074;
        public static final int P6 = 2130969152;
        public static final int P7 = 2130969299;
        public static final int P8 = 2130969432;
        public static final int P9 = 2130969487;
        public static final int Pa = 2130969583;
        public static final int Pb;
        public static final int Pc = 2130969770;
        public static final int Pd = 2130969976;
        public static final int Pe = 2130970123;
        public static final int Pf = 2130970206;
        public static final int Pg = 2130970263;
        public static final int Ph = 2130970342;
        public static final int Q = 2130968649;
        public static final int Q0;
        public static final int Q1 = 2130968778;
        public static final int Q2 = 2130968860;
        public static final int Q3 = 2130968932;
        public static final int Q4 = 2130969005;
        public static final int Q5 = 2130969075;
        public static final int Q6 = 2130969153;
        public static final int Q7 = 2130969300;
        public static final int Q8 = 2130969433;
        public static final int Q9 = 2130969488;
        public static final int Qa = 2130969584;
        public static final int Qb = 2130969685;
        public static final int Qc = 2130969774;
        public static final int Qd = 2130969978;
        public static final int Qe = 2130970148;
        public static final int Qf = 2130970207;
        public static final int Qg = 2130970264;
        public static final int Qh = 2130970356;
        public static final int R = 2130968652;
        public static final int R0;
        public static final int R1 = 2130968779;
        public static final int R2 = 2130968861;
        public static final int R3 = 2130968933;
        public static final int R4 = 2130969008;
        public static final int R5 = 2130969076;
        public static final int R6 = 2130969154;
        public static final int R7 = 2130969301;
        public static final int R8 = 2130969434;
        public static final int R9 = 2130969489;
        public static final int Ra;
        public static final int Rb;
        public static final int Rc = 2130969775;
        public static final int Rd = 2130969979;
        public static final int Re = 2130970149;
        public static final int Rf = 2130970208;
        public static final int Rg = 2130970265;
        public static final int Rh = 2130970357;
        public static final int S = 2130968654;
        public static final int S0;
        public static final int S1 = 2130968780;
        public static final int S2 = 2130968862;
        public static final int S3 = 2130968934;
        public static final int S4 = 2130969009;
        public static final int S5 = 2130969077;
        public static final int S6 = 2130969155;
        public static final int S7 = 2130969302;
        public static final int S8 = 2130969435;
        public static final int S9 = 2130969490;
        public static final int Sa;
        public static final int Sb = 2130969687;
        public static final int Sc = 2130969776;
        public static final int Sd = 2130969981;
        public static final int Se;
        public static final int Sf = 2130970209;
        public static final int Sg = 2130970266;
        public static final int Sh = 2130970360;
        public static final int T;
        public static final int T0 = 2130968721;
        public static final int T1 = 2130968781;
        public static final int T2 = 2130968863;
        public static final int T3 = 2130968935;
        public static final int T4 = 2130969010;
        public static final int T5 = 2130969078;
        public static final int T6 = 2130969156;
        public static final int T7 = 2130969303;
        public static final int T8 = 2130969436;
        public static final int T9 = 2130969491;
        public static final int Ta = 2130969587;
        public static final int Tb = 2130969688;
        public static final int Tc = 2130969777;
        public static final int Td = 2130969982;
        public static final int Te = 2130970153;
        public static final int Tf = 2130970210;
        public static final int Tg = 2130970267;
        public static final int Th = 2130970361;
        public static final int U = 2130968656;
        public static final int U0 = 2130968722;
        public static final int U1 = 2130968782;
        public static final int U2 = 2130968864;
        public static final int U3 = 2130968936;
        public static final int U4 = 2130969012;
        public static final int U5 = 2130969079;
        public static final int U6 = 2130969157;
        public static final int U7 = 2130969304;
        public static final int U8 = 2130969437;
        public static final int U9 = 2130969496;
        public static final int Ua = 2130969588;
        public static final int Ub = 2130969689;
        public static final int Uc = 2130969778;
        public static final int Ud = 2130969984;
        public static final int Ue = 2130970157;
        public static final int Uf = 2130970211;
        public static final int Ug = 2130970268;
        public static final int Uh = 2130970362;
        public static final int V = 2130968657;
        public static final int V0 = 2130968723;
        public static final int V1 = 2130968783;
        public static final int V2 = 2130968865;
        public static final int V3 = 2130968937;
        public static final int V4 = 2130969013;
        public static final int V5 = 2130969080;
        public static final int V6 = 2130969158;
        public static final int V7 = 2130969306;
        public static final int V8 = 2130969438;
        public static final int V9 = 2130969499;
        public static final int Va = 2130969589;
        public static final int Vb = 2130969690;
        public static final int Vc = 2130969779;
        public static final int Vd = 2130969985;
        public static final int Ve = 2130970158;
        public static final int Vf = 2130970212;
        public static final int Vg = 2130970269;
        public static final int Vh = 2130970363;
        public static final int W = 2130968658;
        public static final int W0 = 2130968724;
        public static final int W1 = 2130968784;
        public static final int W2 = 2130968866;
        public static final int W3 = 2130968938;
        public static final int W4 = 2130969014;
        public static final int W5 = 2130969081;
        public static final int W6 = 2130969159;
        public static final int W7 = 2130969314;
        public static final int W8 = 2130969439;
        public static final int W9 = 2130969500;
        public static final int Wa = 2130969590;
        public static final int Wb = 2130969691;
        public static final int Wc = 2130969780;
        public static final int Wd = 2130969986;
        public static final int We = 2130970159;
        public static final int Wf = 2130970213;
        public static final int Wg = 2130970270;
        public static final int Wh = 2130970364;
        public static final int X = 2130968659;
        public static final int X0 = 2130968725;
        public static final int X1 = 2130968785;
        public static final int X2 = 2130968867;
        public static final int X3 = 2130968939;
        public static final int X4 = 2130969015;
        public static final int X5;
        public static final int X6 = 2130969160;
        public static final int X7;
        public static final int X8 = 2130969440;
        public static final int X9 = 2130969501;
        public static final int Xa;
        public static final int Xb = 2130969692;
        public static final int Xc = 2130969781;
        public static final int Xd = 2130969988;
        public static final int Xe = 2130970160;
        public static final int Xf = 2130970214;
        public static final int Xg = 2130970271;
        public static final int Xh = 2130970365;
        public static final int Y = 2130968662;
        public static final int Y0 = 2130968726;
        public static final int Y1 = 2130968786;
        public static final int Y2;
        public static final int Y3 = 2130968940;
        public static final int Y4 = 2130969016;
        public static final int Y5 = 2130969083;
        public static final int Y6 = 2130969161;
        public static final int Y7 = 2130969318;
        public static final int Y8 = 2130969441;
        public static final int Y9 = 2130969505;
        public static final int Ya = 2130969592;
        public static final int Yb = 2130969693;
        public static final int Yc = 2130969793;
        public static final int Yd = 2130969989;
        public static final int Ye = 2130970161;
        public static final int Yf;
        public static final int Yg = 2130970272;
        public static final int Yh = 2130970366;
        public static final int Z;
        public static final int Z0 = 2130968727;
        public static final int Z1;
        public static final int Z2 = 2130968869;
        public static final int Z3 = 2130968941;
        public static final int Z4 = 2130969017;
        public static final int Z5 = 2130969084;
        public static final int Z6 = 2130969162;
        public static final int Z7;
        public static final int Z8 = 2130969442;
        public static final int Z9 = 2130969506;
        public static final int Za;
        public static final int Zb = 2130969707;
        public static final int Zc = 2130969794;
        public static final int Zd;
        public static final int Ze = 2130970162;
        public static final int Zf = 2130970216;
        public static final int Zg = 2130970273;
        public static final int Zh = 2130970369;
        /**
         * Offset 0 of this group. 2130968576 is exactly 0x7F040000.
         */
        public static final int a = 2130968576;
        public static final int a0 = 2130968664;
        public static final int a1 = 2130968728;
        public static final int a2 = 2130968788;
        public static final int a3 = 2130968870;
        public static final int a4 = 2130968942;
        public static final int a5 = 2130969018;
        public static final int a6 = 2130969085;
        public static final int a7 = 2130969163;
        public static final int a8 = 2130969325;
        public static final int a9 = 2130969443;
        public static final int aa = 2130969509;
        public static final int ab = 2130969594;
        public static final int ac = 2130969710;
        public static final int ad = 2130969795;
        public static final int ae;
        public static final int af = 2130970163;
        public static final int ag = 2130970217;
        public static final int ah = 2130970274;
        /**
         * 2130970370 is offset 1794, one below bi at 1795, which is the top of this group as
         * shown.
         */
        public static final int ai = 2130970370;
        public static final int b = 2130968577;
        public static final int b0 = 2130968665;
        public static final int b1 = 2130968729;
        public static final int b2 = 2130968789;
        public static final int b3 = 2130968871;
        public static final int b4 = 2130968943;
        public static final int b5 = 2130969019;
        public static final int b6 = 2130969086;
        public static final int b7 = 2130969164;
        public static final int b8 = 2130969326;
        public static final int b9 = 2130969444;
        public static final int ba = 2130969510;
        public static final int bb = 2130969595;
        public static final int bc = 2130969711;
        public static final int bd = 2130969796;
        public static final int be;
        public static final int bf = 2130970164;
        public static final int bg = 2130970218;
        public static final int bh = 2130970275;
        public static final int bi = 2130970371;
        public static final int c = 2130968578;
        public static final int c0 = 2130968666;
        public static final int c1 = 2130968730;
        public static final int c2 = 2130968790;
        public static final int c3 = 2130968872;
        public static final int c4 = 2130968944;
        public static final int c5 = 2130969020;
        public static final int c6 = 2130969087;
        public static final int c7 = 2130969165;
        public static final int c8 = 2130969327;
        public static final int c9 = 2130969445;
        public static final int ca = 2130969511;
        public static final int cb;
        public static final int cc = 2130969712;
        public static final int cd = 2130969798;
        public static final int ce;
        public static final int cf = 2130970165;
        public static final int cg = 2130970219;
    }
}
