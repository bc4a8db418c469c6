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

  // Attribute resource ids, named after their values.
    /**
     * This field, like every field here declared without an initializer, is a blank final that
     * gets its value only in the static block below. It is therefore not a compile-time constant.
     * It cannot be a switch case label or an annotation element value, and other classes read it
     * at run time instead of copying the number in. Reading it also triggers initialization of
     * AttrIds2, which runs that static block.
     */
    public static final int ATTR_7F0400BB;

    public static final int ATTR_7F0403E3;

    public static final int ATTR_7F04010E;

    public static final int ATTR_7F0403E4;

    public static final int ATTR_7F04044A;

    public static final int ATTR_7F0406C6;

    public static final int ATTR_7F0403E7;

    public static final int ATTR_7F04044D;

    public static final int ATTR_7F04044E;

    public static final int ATTR_7F040116;

    public static final int ATTR_7F04044F;

    public static final int ATTR_7F040035;

    public static final int ATTR_7F040117;

    public static final int ATTR_7F04008C;

    public static final int ATTR_7F0400C8;

    public static final int ATTR_7F040453;

    public static final int ATTR_7F04011B;

    public static final int ATTR_7F040454;

    public static final int ATTR_7F04008E;

    public static final int ATTR_7F04008F;

    public static final int ATTR_7F0403F1;

    public static final int ATTR_7F040456;

    public static final int ATTR_7F040090;

    public static final int ATTR_7F0403F2;

    public static final int ATTR_7F040628;

    public static final int ATTR_7F04004F;

    public static final int ATTR_7F0401FA;

    public static final int ATTR_7F0402E5;

    public static final int ATTR_7F0403F7;

    public static final int ATTR_7F040124;

    public static final int ATTR_7F040667;

    public static final int ATTR_7F040057;

    public static final int ATTR_7F0400D3;

    public static final int ATTR_7F0402E7;

    public static final int ATTR_7F0403F9;

    public static final int ATTR_7F040586;

    public static final int ATTR_7F04058B;

    public static final int ATTR_7F04058C;

    public static final int ATTR_7F0403FC;

    public static final int ATTR_7F04058D;

    /**
     * From here on most fields carry their literal directly, which makes them compile-time
     * constants that the compiler copies into every class using them. After changing one of these
     * numbers, recompile every class that uses it, or that class keeps the old value. Worked check
     * of the naming: 0x7F0406A4 = 0x7F040000 (2130968576) + 0x6A4 (1700) = 2130970276.
     */
    public static final int ATTR_7F0406A4 = 2130970276;

    public static final int ATTR_7F040704 = 2130970372;

    public static final int ATTR_7F040003 = 2130968579;

    public static final int ATTR_7F04005B = 2130968667;

    public static final int ATTR_7F04009B = 2130968731;

    /**
     * Although it sits among initialized fields, this one is still blank and is set in the static
     * block. It does not behave like its neighbours for switch labels or inlining.
     */
    public static final int ATTR_7F0400D7;

    public static final int ATTR_7F040129 = 2130968873;

    public static final int ATTR_7F040171 = 2130968945;

    public static final int ATTR_7F0401BD = 2130969021;

    public static final int ATTR_7F040200 = 2130969088;

    public static final int ATTR_7F04024E = 2130969166;

    public static final int ATTR_7F0402F0 = 2130969328;

    public static final int ATTR_7F040366 = 2130969446;

    public static final int ATTR_7F0403AA;

    public static final int ATTR_7F0403FD;

    public static final int ATTR_7F040471 = 2130969713;

    public static final int ATTR_7F0404CE = 2130969806;

    public static final int ATTR_7F040591 = 2130970001;

    public static final int ATTR_7F040636 = 2130970166;

    public static final int ATTR_7F04066C = 2130970220;

    public static final int ATTR_7F0406A5 = 2130970277;

    public static final int ATTR_7F040705 = 2130970373;

    public static final int ATTR_7F040004 = 2130968580;

    public static final int ATTR_7F04005C = 2130968668;

    public static final int ATTR_7F04009C = 2130968732;

    public static final int ATTR_7F0400D8 = 2130968792;

    public static final int ATTR_7F04012A;

    public static final int ATTR_7F040172 = 2130968946;

    public static final int ATTR_7F0401BE = 2130969022;

    public static final int ATTR_7F040201 = 2130969089;

    public static final int ATTR_7F040250 = 2130969168;

    public static final int ATTR_7F0402F1 = 2130969329;

    public static final int ATTR_7F040367 = 2130969447;

    public static final int ATTR_7F0403AB = 2130969515;

    /**
     * Same as above: blank here and assigned in the static block, like the field just after it.
     */
    public static final int ATTR_7F0403FE;

    public static final int ATTR_7F040472;

    public static final int ATTR_7F0404CF = 2130969807;

    public static final int ATTR_7F040592 = 2130970002;

    public static final int ATTR_7F040637 = 2130970167;

    public static final int ATTR_7F04066D = 2130970221;

    public static final int ATTR_7F0406A6 = 2130970278;

    public static final int ATTR_7F040706 = 2130970374;

    public static final int ATTR_7F040005 = 2130968581;

    public static final int ATTR_7F04005D = 2130968669;

    public static final int ATTR_7F04009D = 2130968733;

    public static final int ATTR_7F0400E5 = 2130968805;

    public static final int ATTR_7F04012B = 2130968875;

    public static final int ATTR_7F040173 = 2130968947;

    public static final int ATTR_7F0401BF = 2130969023;

    public static final int ATTR_7F040202 = 2130969090;

    public static final int ATTR_7F040252 = 2130969170;

    public static final int ATTR_7F0402F2 = 2130969330;

    public static final int ATTR_7F040368 = 2130969448;

    public static final int ATTR_7F0403AC = 2130969516;

    public static final int ATTR_7F0403FF;

    public static final int ATTR_7F040473;

    public static final int ATTR_7F0404EB = 2130969835;

    public static final int ATTR_7F040593 = 2130970003;

    public static final int ATTR_7F040638 = 2130970168;

    public static final int ATTR_7F04066E = 2130970222;

    public static final int ATTR_7F0406A7 = 2130970279;

    public static final int ATTR_7F040707 = 2130970375;

    public static final int ATTR_7F040006 = 2130968582;

    public static final int ATTR_7F04005E = 2130968670;

    public static final int ATTR_7F04009E = 2130968734;

    public static final int ATTR_7F0400EE;

    public static final int ATTR_7F04012C = 2130968876;

    public static final int ATTR_7F040174 = 2130968948;

    public static final int ATTR_7F0401C0 = 2130969024;

    public static final int ATTR_7F040203 = 2130969091;

    public static final int ATTR_7F040256 = 2130969174;

    public static final int ATTR_7F0402F3 = 2130969331;

    public static final int ATTR_7F040369 = 2130969449;

    public static final int ATTR_7F0403AD = 2130969517;

    public static final int ATTR_7F040400 = 2130969600;

    public static final int ATTR_7F040475 = 2130969717;

    public static final int ATTR_7F0404EC = 2130969836;

    public static final int ATTR_7F040594 = 2130970004;

    public static final int ATTR_7F040639 = 2130970169;

    public static final int ATTR_7F04066F = 2130970223;

    public static final int ATTR_7F0406A8 = 2130970280;

    public static final int ATTR_7F040708 = 2130970376;

    public static final int ATTR_7F040007 = 2130968583;

    public static final int ATTR_7F040060 = 2130968672;

    public static final int ATTR_7F04009F = 2130968735;

    public static final int ATTR_7F0400F5 = 2130968821;

    public static final int ATTR_7F04012D = 2130968877;

    public static final int ATTR_7F040175 = 2130968949;

    public static final int ATTR_7F0401C1 = 2130969025;

    public static final int ATTR_7F040204 = 2130969092;

    public static final int ATTR_7F040265 = 2130969189;

    public static final int ATTR_7F0402F4 = 2130969332;

    public static final int ATTR_7F04036A = 2130969450;

    public static final int ATTR_7F0403AE = 2130969518;

    public static final int ATTR_7F040401 = 2130969601;

    public static final int ATTR_7F040477;

    public static final int ATTR_7F0404EE;

    public static final int ATTR_7F040599 = 2130970009;

    public static final int ATTR_7F04063A = 2130970170;

    public static final int ATTR_7F040670 = 2130970224;

    public static final int ATTR_7F0406AA = 2130970282;

    public static final int ATTR_7F040709 = 2130970377;

    public static final int ATTR_7F040008 = 2130968584;

    public static final int ATTR_7F040063 = 2130968675;

    public static final int ATTR_7F0400A0 = 2130968736;

    public static final int ATTR_7F0400F7 = 2130968823;

    public static final int ATTR_7F04012E = 2130968878;

    public static final int ATTR_7F040176 = 2130968950;

    public static final int ATTR_7F0401C2 = 2130969026;

    public static final int ATTR_7F04021A = 2130969114;

    public static final int ATTR_7F040278 = 2130969208;

    public static final int ATTR_7F0402F5 = 2130969333;

    public static final int ATTR_7F04036B = 2130969451;

    public static final int ATTR_7F0403AF = 2130969519;

    public static final int ATTR_7F040402 = 2130969602;

    public static final int ATTR_7F040479 = 2130969721;

    public static final int ATTR_7F0404EF = 2130969839;

    public static final int ATTR_7F04059A = 2130970010;

    public static final int ATTR_7F04063B = 2130970171;

    public static final int ATTR_7F040671 = 2130970225;

    public static final int ATTR_7F0406AB = 2130970283;

    public static final int ATTR_7F04070A = 2130970378;

    public static final int ATTR_7F040009 = 2130968585;

    public static final int ATTR_7F040064 = 2130968676;

    public static final int ATTR_7F0400A1 = 2130968737;

    public static final int ATTR_7F0400F8 = 2130968824;

    public static final int ATTR_7F04012F;

    public static final int ATTR_7F04017A = 2130968954;

    public static final int ATTR_7F0401C5 = 2130969029;

    public static final int ATTR_7F04021B = 2130969115;

    public static final int ATTR_7F04027D = 2130969213;

    public static final int ATTR_7F0402F6 = 2130969334;

    public static final int ATTR_7F04036C = 2130969452;

    public static final int ATTR_7F0403B0 = 2130969520;

    public static final int ATTR_7F040403 = 2130969603;

    public static final int ATTR_7F04047A = 2130969722;

    public static final int ATTR_7F0404F0 = 2130969840;

    public static final int ATTR_7F0405C5 = 2130970053;

    public static final int ATTR_7F04063C = 2130970172;

    public static final int ATTR_7F040672 = 2130970226;

    public static final int ATTR_7F0406AC;

    public static final int ATTR_7F04070B = 2130970379;

    public static final int ATTR_7F04000A = 2130968586;

    public static final int ATTR_7F040065 = 2130968677;

    public static final int ATTR_7F0400A2 = 2130968738;

    public static final int ATTR_7F0400F9 = 2130968825;

    public static final int ATTR_7F040131 = 2130968881;

    public static final int ATTR_7F04017C = 2130968956;

    public static final int ATTR_7F0401C6;

    public static final int ATTR_7F04021C = 2130969116;

    public static final int ATTR_7F04027E = 2130969214;

    public static final int ATTR_7F0402F7 = 2130969335;

    public static final int ATTR_7F04036D = 2130969453;

    public static final int ATTR_7F0403B1 = 2130969521;

    public static final int ATTR_7F040404 = 2130969604;

    public static final int ATTR_7F04047B = 2130969723;

    public static final int ATTR_7F0404F1 = 2130969841;

    public static final int ATTR_7F0405C6 = 2130970054;

    public static final int ATTR_7F04063D = 2130970173;

    public static final int ATTR_7F040673 = 2130970227;

    public static final int ATTR_7F0406AD = 2130970285;

    public static final int ATTR_7F04070C = 2130970380;

    public static final int ATTR_7F04000B = 2130968587;

    public static final int ATTR_7F040066 = 2130968678;

    public static final int ATTR_7F0400A3 = 2130968739;

    public static final int ATTR_7F0400FA = 2130968826;

    public static final int ATTR_7F040132 = 2130968882;

    public static final int ATTR_7F04017D = 2130968957;

    public static final int ATTR_7F0401C7 = 2130969031;

    public static final int ATTR_7F04021D = 2130969117;

    public static final int ATTR_7F040280 = 2130969216;

    public static final int ATTR_7F0402F8 = 2130969336;

    public static final int ATTR_7F04036E = 2130969454;

    public static final int ATTR_7F0403B2 = 2130969522;

    public static final int ATTR_7F040406 = 2130969606;

    public static final int ATTR_7F04047C = 2130969724;

    public static final int ATTR_7F0404F2 = 2130969842;

    public static final int ATTR_7F0405C7 = 2130970055;

    public static final int ATTR_7F04063E = 2130970174;

    public static final int ATTR_7F040674 = 2130970228;

    public static final int ATTR_7F0406AE = 2130970286;

    public static final int ATTR_7F04070D = 2130970381;

    public static final int ATTR_7F04000C = 2130968588;

    public static final int ATTR_7F040067 = 2130968679;

    public static final int ATTR_7F0400A4 = 2130968740;

    public static final int ATTR_7F0400FB = 2130968827;

    public static final int ATTR_7F040133 = 2130968883;

    public static final int ATTR_7F04017E = 2130968958;

    public static final int ATTR_7F0401C8 = 2130969032;

    public static final int ATTR_7F04021E = 2130969118;

    public static final int ATTR_7F040281 = 2130969217;

    public static final int ATTR_7F0402F9 = 2130969337;

    public static final int ATTR_7F04036F = 2130969455;

    public static final int ATTR_7F0403B3 = 2130969523;

    public static final int ATTR_7F040407 = 2130969607;

    public static final int ATTR_7F04047D = 2130969725;

    public static final int ATTR_7F0404F3 = 2130969843;

    public static final int ATTR_7F0405C8 = 2130970056;

    public static final int ATTR_7F04063F = 2130970175;

    public static final int ATTR_7F040675 = 2130970229;

    public static final int ATTR_7F0406AF = 2130970287;

    public static final int ATTR_7F04000D = 2130968589;

    public static final int ATTR_7F040068 = 2130968680;

    public static final int ATTR_7F0400A5 = 2130968741;

    public static final int ATTR_7F0400FC = 2130968828;

    public static final int ATTR_7F040136;

    public static final int ATTR_7F04017F = 2130968959;

    public static final int ATTR_7F0401CA;

    public static final int ATTR_7F040221 = 2130969121;

    public static final int ATTR_7F040282 = 2130969218;

    public static final int ATTR_7F0402FA = 2130969338;

    public static final int ATTR_7F040370 = 2130969456;

    public static final int ATTR_7F0403B4 = 2130969524;

    public static final int ATTR_7F040409 = 2130969609;

    public static final int ATTR_7F04047E = 2130969726;

    public static final int ATTR_7F0404F9 = 2130969849;

    public static final int ATTR_7F0405C9 = 2130970057;

    public static final int ATTR_7F040640 = 2130970176;

    public static final int ATTR_7F040677 = 2130970231;

    public static final int ATTR_7F0406B0;

    public static final int ATTR_7F04000E = 2130968590;

    public static final int ATTR_7F040069 = 2130968681;

    public static final int ATTR_7F0400A7 = 2130968743;

    public static final int ATTR_7F0400FD = 2130968829;

    public static final int ATTR_7F040137 = 2130968887;

    public static final int ATTR_7F040180 = 2130968960;

    public static final int ATTR_7F0401CD = 2130969037;

    public static final int ATTR_7F040225 = 2130969125;

    public static final int ATTR_7F040283 = 2130969219;

    public static final int ATTR_7F0402FB = 2130969339;

    public static final int ATTR_7F040371 = 2130969457;

    public static final int ATTR_7F0403B5 = 2130969525;

    public static final int ATTR_7F04040F = 2130969615;

    public static final int ATTR_7F04047F = 2130969727;

    public static final int ATTR_7F0404FA = 2130969850;

    public static final int ATTR_7F0405CA = 2130970058;

    public static final int ATTR_7F040641 = 2130970177;

    public static final int ATTR_7F040678 = 2130970232;

    public static final int ATTR_7F0406B1 = 2130970289;

    public static final int ATTR_7F04000F = 2130968591;

    public static final int ATTR_7F04006A = 2130968682;

    public static final int ATTR_7F0400A8 = 2130968744;

    public static final int ATTR_7F0400FE = 2130968830;

    public static final int ATTR_7F040138 = 2130968888;

    public static final int ATTR_7F040181 = 2130968961;

    public static final int ATTR_7F0401CE;

    public static final int ATTR_7F040226 = 2130969126;

    public static final int ATTR_7F040284 = 2130969220;

    public static final int ATTR_7F0402FC = 2130969340;

    public static final int ATTR_7F040372 = 2130969458;

    public static final int ATTR_7F0403B6 = 2130969526;

    public static final int ATTR_7F040410 = 2130969616;

    public static final int ATTR_7F040480 = 2130969728;

    public static final int ATTR_7F0404FB = 2130969851;

    public static final int ATTR_7F0405CB = 2130970059;

    public static final int ATTR_7F040642 = 2130970178;

    public static final int ATTR_7F040679 = 2130970233;

    public static final int ATTR_7F0406B2 = 2130970290;

    public static final int ATTR_7F040010 = 2130968592;

    public static final int ATTR_7F04006B = 2130968683;

    public static final int ATTR_7F0400A9 = 2130968745;

    public static final int ATTR_7F0400FF = 2130968831;

    public static final int ATTR_7F040139 = 2130968889;

    public static final int ATTR_7F040182 = 2130968962;

    public static final int ATTR_7F0401CF;

    public static final int ATTR_7F040227 = 2130969127;

    public static final int ATTR_7F040285 = 2130969221;

    public static final int ATTR_7F0402FD = 2130969341;

    public static final int ATTR_7F040373 = 2130969459;

    public static final int ATTR_7F0403B7 = 2130969527;

    public static final int ATTR_7F04042F = 2130969647;

    public static final int ATTR_7F040487 = 2130969735;

    public static final int ATTR_7F0404FC = 2130969852;

    public static final int ATTR_7F0405CC = 2130970060;

    public static final int ATTR_7F040643 = 2130970179;

    public static final int ATTR_7F04067A = 2130970234;

    public static final int ATTR_7F0406B3 = 2130970291;

    public static final int ATTR_7F040011 = 2130968593;

    public static final int ATTR_7F04006D = 2130968685;

    public static final int ATTR_7F0400AA = 2130968746;

    public static final int ATTR_7F040100 = 2130968832;

    public static final int ATTR_7F04013A = 2130968890;

    public static final int ATTR_7F040183 = 2130968963;

    public static final int ATTR_7F0401D0;

    public static final int ATTR_7F040228 = 2130969128;

    public static final int ATTR_7F040286 = 2130969222;

    public static final int ATTR_7F0402FE = 2130969342;

    public static final int ATTR_7F040374 = 2130969460;

    public static final int ATTR_7F0403B8 = 2130969528;

    public static final int ATTR_7F040431 = 2130969649;

    public static final int ATTR_7F040488 = 2130969736;

    public static final int ATTR_7F0404FF = 2130969855;

    public static final int ATTR_7F0405CD;

    public static final int ATTR_7F040644 = 2130970180;

    public static final int ATTR_7F04067B = 2130970235;

    public static final int ATTR_7F0406B4 = 2130970292;

    public static final int ATTR_7F040013 = 2130968595;

    public static final int ATTR_7F04006E = 2130968686;

    public static final int ATTR_7F0400AB = 2130968747;

    public static final int ATTR_7F040101 = 2130968833;

    public static final int ATTR_7F04013B = 2130968891;

    public static final int ATTR_7F040184 = 2130968964;

    public static final int ATTR_7F0401D7;

    public static final int ATTR_7F040229 = 2130969129;

    public static final int ATTR_7F040287 = 2130969223;

    public static final int ATTR_7F0402FF = 2130969343;

    public static final int ATTR_7F040375 = 2130969461;

    public static final int ATTR_7F0403B9 = 2130969529;

    public static final int ATTR_7F040432 = 2130969650;

    public static final int ATTR_7F04048A = 2130969738;

    public static final int ATTR_7F040500 = 2130969856;

    public static final int ATTR_7F0405CE;

    public static final int ATTR_7F040645;

    public static final int ATTR_7F04067C = 2130970236;

    public static final int ATTR_7F0406B8 = 2130970296;

    public static final int ATTR_7F040014 = 2130968596;

    public static final int ATTR_7F04006F;

    public static final int ATTR_7F0400AC = 2130968748;

    public static final int ATTR_7F040102 = 2130968834;

    public static final int ATTR_7F04014B = 2130968907;

    public static final int ATTR_7F040185 = 2130968965;

    public static final int ATTR_7F0401DA = 2130969050;

    public static final int ATTR_7F04022A = 2130969130;

    public static final int ATTR_7F040288 = 2130969224;

    public static final int ATTR_7F040300 = 2130969344;

    public static final int ATTR_7F040376 = 2130969462;

    public static final int ATTR_7F0403BB = 2130969531;

    public static final int ATTR_7F040434 = 2130969652;

    public static final int ATTR_7F04048B = 2130969739;

    public static final int ATTR_7F04050E = 2130969870;

    public static final int ATTR_7F0405CF;

    public static final int ATTR_7F040646 = 2130970182;

    public static final int ATTR_7F04067D = 2130970237;

    public static final int ATTR_7F0406B9 = 2130970297;

    public static final int ATTR_7F040015 = 2130968597;

    public static final int ATTR_7F040070 = 2130968688;

    public static final int ATTR_7F0400AD = 2130968749;

    public static final int ATTR_7F040104 = 2130968836;

    public static final int ATTR_7F04014C = 2130968908;

    public static final int ATTR_7F040186 = 2130968966;

    public static final int ATTR_7F0401DB = 2130969051;

    public static final int ATTR_7F04022B = 2130969131;

    public static final int ATTR_7F040289 = 2130969225;

    public static final int ATTR_7F040301 = 2130969345;

    public static final int ATTR_7F040377 = 2130969463;

    public static final int ATTR_7F0403BC = 2130969532;

    public static final int ATTR_7F040435 = 2130969653;

    public static final int ATTR_7F04048C = 2130969740;

    public static final int ATTR_7F040514 = 2130969876;

    public static final int ATTR_7F0405D2;

    public static final int ATTR_7F040647 = 2130970183;

    public static final int ATTR_7F04067E = 2130970238;

    public static final int ATTR_7F0406BA = 2130970298;

    public static final int ATTR_7F040016 = 2130968598;

    public static final int ATTR_7F040071 = 2130968689;

    public static final int ATTR_7F0400AE = 2130968750;

    public static final int ATTR_7F040105 = 2130968837;

    public static final int ATTR_7F04014D = 2130968909;

    public static final int ATTR_7F040187 = 2130968967;

    public static final int ATTR_7F0401DC = 2130969052;

    public static final int ATTR_7F04022C;

    public static final int ATTR_7F04028A = 2130969226;

    public static final int ATTR_7F040302 = 2130969346;

    public static final int ATTR_7F040378 = 2130969464;

    public static final int ATTR_7F0403D1 = 2130969553;

    public static final int ATTR_7F040438 = 2130969656;

    public static final int ATTR_7F04048D = 2130969741;

    public static final int ATTR_7F040529 = 2130969897;

    public static final int ATTR_7F0405D3;

    public static final int ATTR_7F040648 = 2130970184;

    public static final int ATTR_7F04067F = 2130970239;

    public static final int ATTR_7F0406BB = 2130970299;

    public static final int ATTR_7F040017 = 2130968599;

    public static final int ATTR_7F040072 = 2130968690;

    public static final int ATTR_7F0400AF = 2130968751;

    public static final int ATTR_7F040106 = 2130968838;

    public static final int ATTR_7F04014E = 2130968910;

    public static final int ATTR_7F040188 = 2130968968;

    public static final int ATTR_7F0401DD = 2130969053;

    public static final int ATTR_7F04022D = 2130969133;

    public static final int ATTR_7F04028B = 2130969227;

    public static final int ATTR_7F040303 = 2130969347;

    public static final int ATTR_7F040379 = 2130969465;

    public static final int ATTR_7F0403DC = 2130969564;

    public static final int ATTR_7F040439;

    public static final int ATTR_7F04048E = 2130969742;

    public static final int ATTR_7F040530 = 2130969904;

    public static final int ATTR_7F0405D5 = 2130970069;

    public static final int ATTR_7F04064B = 2130970187;

    public static final int ATTR_7F040680;

    public static final int ATTR_7F0406BC = 2130970300;

    public static final int ATTR_7F040018 = 2130968600;

    public static final int ATTR_7F040074 = 2130968692;

    public static final int ATTR_7F0400B0 = 2130968752;

    public static final int ATTR_7F040107 = 2130968839;

    public static final int ATTR_7F04014F = 2130968911;

    public static final int ATTR_7F040189 = 2130968969;

    public static final int ATTR_7F0401DE = 2130969054;

    public static final int ATTR_7F04022E = 2130969134;

    public static final int ATTR_7F04028C = 2130969228;

    public static final int ATTR_7F040304 = 2130969348;

    public static final int ATTR_7F04037A = 2130969466;

    public static final int ATTR_7F0403DD = 2130969565;

    public static final int ATTR_7F04043A = 2130969658;

    public static final int ATTR_7F04048F = 2130969743;

    public static final int ATTR_7F040531 = 2130969905;

    public static final int ATTR_7F0405D6 = 2130970070;

    public static final int ATTR_7F04064C = 2130970188;

    public static final int ATTR_7F040681 = 2130970241;

    public static final int ATTR_7F0406BD = 2130970301;

    public static final int ATTR_7F040019 = 2130968601;

    public static final int ATTR_7F040076 = 2130968694;

    public static final int ATTR_7F0400B1 = 2130968753;

    public static final int ATTR_7F040108 = 2130968840;

    public static final int ATTR_7F040151 = 2130968913;

    public static final int ATTR_7F04018A = 2130968970;

    public static final int ATTR_7F0401DF = 2130969055;

    public static final int ATTR_7F04022F = 2130969135;

    public static final int ATTR_7F04028D = 2130969229;

    public static final int ATTR_7F040305 = 2130969349;

    public static final int ATTR_7F04037B = 2130969467;

    public static final int ATTR_7F0403DE;

    public static final int ATTR_7F04043B = 2130969659;

    public static final int ATTR_7F040490 = 2130969744;

    public static final int ATTR_7F040532 = 2130969906;

    public static final int ATTR_7F0405D7 = 2130970071;

    public static final int ATTR_7F04064D = 2130970189;

    public static final int ATTR_7F040683 = 2130970243;

    public static final int ATTR_7F0406BE = 2130970302;

    public static final int ATTR_7F04001A = 2130968602;

    public static final int ATTR_7F040077 = 2130968695;

    public static final int ATTR_7F0400B2 = 2130968754;

    public static final int ATTR_7F040109 = 2130968841;

    public static final int ATTR_7F040152 = 2130968914;

    public static final int ATTR_7F04018B = 2130968971;

    public static final int ATTR_7F0401E0 = 2130969056;

    public static final int ATTR_7F040230 = 2130969136;

    public static final int ATTR_7F04028E = 2130969230;

    public static final int ATTR_7F040306 = 2130969350;

    public static final int ATTR_7F04037C = 2130969468;

    public static final int ATTR_7F0403DF = 2130969567;

    public static final int ATTR_7F04043C = 2130969660;

    public static final int ATTR_7F040491 = 2130969745;

    public static final int ATTR_7F040546 = 2130969926;

    public static final int ATTR_7F0405F5 = 2130970101;

    public static final int ATTR_7F04064E = 2130970190;

    public static final int ATTR_7F040685;

    public static final int ATTR_7F0406BF = 2130970303;

    static {
      // Every blank final declared above must be definitely assigned exactly once in this block,
      // or the class does not compile. Dropping a line or assigning a field twice is a compile
      // error, not a silent default of 0. Worked check: 0x7F0400BB = 2130968576 + 0xBB (187) =
      // 2130968763. Moving a value from here into its declaration turns that field into a
      // compile-time constant, which changes how other classes pick it up.
      ATTR_7F0400BB = 2130968763;
      ATTR_7F0403E3 = 2130969571;
      ATTR_7F04010E = 2130968846;
      ATTR_7F0403E4 = 2130969572;
      ATTR_7F04044A = 2130969674;
      ATTR_7F0406C6 = 2130970310;
      ATTR_7F0403E7 = 2130969575;
      ATTR_7F04044D = 2130969677;
      ATTR_7F04044E = 2130969678;
      ATTR_7F040116 = 2130968854;
      ATTR_7F04044F = 2130969679;
      ATTR_7F040035 = 2130968629;
      ATTR_7F040117 = 2130968855;
      ATTR_7F04008C = 2130968716;
      ATTR_7F0400C8 = 2130968776;
      ATTR_7F040453 = 2130969683;
      ATTR_7F04011B = 2130968859;
      ATTR_7F040454 = 2130969684;
      ATTR_7F04008E = 2130968718;
      ATTR_7F04008F = 2130968719;
      ATTR_7F0403F1 = 2130969585;
      ATTR_7F040456 = 2130969686;
      ATTR_7F040090 = 2130968720;
      ATTR_7F0403F2 = 2130969586;
      ATTR_7F040628 = 2130970152;
      ATTR_7F04004F = 2130968655;
      ATTR_7F0401FA = 2130969082;
      ATTR_7F0402E5 = 2130969317;
      ATTR_7F0403F7 = 2130969591;
      ATTR_7F040124 = 2130968868;
      ATTR_7F040667 = 2130970215;
      ATTR_7F040057 = 2130968663;
      ATTR_7F0400D3 = 2130968787;
      ATTR_7F0402E7 = 2130969319;
      ATTR_7F0403F9 = 2130969593;
      ATTR_7F040586 = 2130969990;
      ATTR_7F04058B = 2130969995;
      ATTR_7F04058C = 2130969996;
      ATTR_7F0403FC = 2130969596;
      ATTR_7F04058D = 2130969997;
      // The assignments do not follow declaration order, and they do not need to, because each one
      // stores a literal and none reads another field.
      ATTR_7F0400D7 = 2130968791;
      ATTR_7F0403AA = 2130969514;
      ATTR_7F0403FD = 2130969597;
      ATTR_7F04012A = 2130968874;
      ATTR_7F0403FE = 2130969598;
      ATTR_7F040472 = 2130969714;
      ATTR_7F0403FF = 2130969599;
      ATTR_7F040473 = 2130969715;
      ATTR_7F0400EE = 2130968814;
      ATTR_7F040477 = 2130969719;
      ATTR_7F0404EE = 2130969838;
      ATTR_7F04012F = 2130968879;
      ATTR_7F0406AC = 2130970284;
      ATTR_7F0401C6 = 2130969030;
      ATTR_7F040136 = 2130968886;
      ATTR_7F0401CA = 2130969034;
      ATTR_7F0406B0 = 2130970288;
      ATTR_7F0401CE = 2130969038;
      ATTR_7F0401CF = 2130969039;
      ATTR_7F0401D0 = 2130969040;
      ATTR_7F0405CD = 2130970061;
      ATTR_7F0401D7 = 2130969047;
      ATTR_7F0405CE = 2130970062;
      ATTR_7F040645 = 2130970181;
      ATTR_7F04006F = 2130968687;
      ATTR_7F0405CF = 2130970063;
      ATTR_7F0405D2 = 2130970066;
      ATTR_7F04022C = 2130969132;
      ATTR_7F0405D3 = 2130970067;
      ATTR_7F040439 = 2130969657;
      ATTR_7F040680 = 2130970240;
      ATTR_7F0403DE = 2130969566;
      ATTR_7F040685 = 2130970245;
    }

    /**
     * The private constructor stops instances from being made. Together with final, this leaves
     * the class as a container for statics only.
     */
    private AttrIds2() {}
    }

/**
 * Holder for two groups of int id constants, split into nested classes. Every value is a literal,
 * and all are below 0x7FFFFFFF (2147483647), so they are positive ints and compare the same way
 * signed or unsigned.
 */
  /**
   * Ids in the 0x7F05xxxx range. The smallest, 2131034112, is larger than every value in AttrIds2
   * (the largest there is 0x7F04070D = 2130970381), so no id here equals an attribute id above.
   */
  public static final class ViewIds {
    /**
     * Every field in ViewIds is initialized at its declaration, so all of them are compile-time
     * constants that can be switch labels and that callers inline. Worked check: 0x7F050000 =
     * 0x7F040000 + 0x10000 = 2130968576 + 65536 = 2131034112.
     */
    public static final int ID_7F050000 = 2131034112;

    public static final int ID_7F050001 = 2131034113;

    public static final int ID_7F050018 = 2131034136;

    public static final int ID_7F050019 = 2131034137;

    public static final int ID_7F05001A = 2131034138;

    public static final int ID_7F05001B = 2131034139;

    public static final int ID_7F05001C = 2131034140;

    public static final int ID_7F05001D = 2131034141;

    public static final int ID_7F05001E = 2131034142;

    public static final int ID_7F05001F = 2131034143;

    public static final int ID_7F050020 = 2131034144;

    public static final int ID_7F050021 = 2131034145;

    public static final int ID_7F050022 = 2131034146;

    public static final int ID_7F050023 = 2131034147;

    public static final int ID_7F050024 = 2131034148;

    public static final int ID_7F050025 = 2131034149;

    public static final int ID_7F050026 = 2131034150;

    /**
     * Worked check: 0x28 is 40, and 2131034112 + 40 = 2131034152.
     */
    public static final int ID_7F050028 = 2131034152;

    /**
     * The private constructor keeps ViewIds from being instantiated, as with AttrIds2.
     */
    private ViewIds() {}
  }

// Generated resource identifier constants. Some of them are assigned in the static block below
// instead of at their declaration.
    /**
     * Each field is either a compile-time constant, valued at its declaration, or a blank final
     * that the static block assigns. Callers cannot tell the two apart in source, but the compiler
     * treats them differently, as noted at A0. Declarations run in name order, not value order: A
     * = 2131099677 is followed by A0 through A9 before B = 2131099680.
     */
    public static final class Ids {
        /**
         * Because this initializer is a constant expression, javac copies 2131099677 into every
         * class that reads Ids.A. A changed value takes effect in a caller only after that caller
         * is recompiled too. A build that recompiles this file alone leaves the old number in the
         * callers.
         */
        public static final int A = 2131099677;
        /**
         * A0 has no initializer, so it is a blank final and not a constant variable. Readers fetch
         * it at run time instead of inlining it. It cannot appear as a case label in a switch or
         * as an annotation element value. The first read of it runs the static initializer of Ids,
         * whereas reading a constant such as A does not start that initialization.
         */
        public static final int A0;
        public static final int A1 = 2131099961;
        public static final int A2 = 2131100013;
        public static final int A3 = 2131100065;
        public static final int A4 = 2131100117;
        public static final int A5 = 2131100169;
        public static final int A6 = 2131100221;
        public static final int A7 = 2131100276;
        public static final int A8 = 2131100328;
        public static final int A9 = 2131100387;
        public static final int B = 2131099680;
        public static final int B0;
        public static final int B1 = 2131099962;
        public static final int B2 = 2131100014;
        public static final int B3 = 2131100066;
        public static final int B4 = 2131100118;
        public static final int B5 = 2131100170;
        public static final int B6 = 2131100222;
        public static final int B7 = 2131100277;
        public static final int B8 = 2131100329;
        public static final int B9 = 2131100388;
        public static final int C = 2131099681;
        public static final int C0;
        public static final int C1 = 2131099963;
        public static final int C2 = 2131100015;
        public static final int C3 = 2131100067;
        public static final int C4 = 2131100119;
        public static final int C5 = 2131100171;
        public static final int C6 = 2131100223;
        public static final int C7 = 2131100278;
        public static final int C8 = 2131100330;
        public static final int C9 = 2131100389;
        public static final int D = 2131099683;
        public static final int D0;
        public static final int D1 = 2131099964;
        public static final int D2 = 2131100016;
        public static final int D3 = 2131100068;
        public static final int D4 = 2131100120;
        public static final int D5 = 2131100172;
        public static final int D6 = 2131100224;
        public static final int D7 = 2131100279;
        public static final int D8 = 2131100331;
        public static final int D9 = 2131100390;
        public static final int E = 2131099684;
        public static final int E0 = 2131099856;
        public static final int E1 = 2131099965;
        public static final int E2 = 2131100017;
        public static final int E3 = 2131100069;
        public static final int E4 = 2131100121;
        public static final int E5 = 2131100173;
        public static final int E6 = 2131100225;
        public static final int E7 = 2131100280;
        /**
         * E8, F8, G8, H8 and I8 are blank finals like A0, while E7 and E9 beside them are
         * constants. Moving a value between its declaration and the static block changes whether
         * callers inline it and whether a switch on it compiles.
         */
        public static final int E8;
        public static final int E9 = 2131100391;
        public static final int F = 2131099685;
        public static final int F0 = 2131099857;
        public static final int F1 = 2131099966;
        public static final int F2 = 2131100018;
        public static final int F3 = 2131100070;
        public static final int F4 = 2131100122;
        public static final int F5 = 2131100174;
        public static final int F6 = 2131100226;
        public static final int F7 = 2131100281;
        public static final int F8;
        public static final int F9 = 2131100392;
        public static final int G = 2131099686;
        public static final int G0 = 2131099858;
        public static final int G1 = 2131099967;
        public static final int G2 = 2131100019;
        public static final int G3 = 2131100071;
        public static final int G4 = 2131100123;
        public static final int G5 = 2131100175;
        public static final int G6 = 2131100227;
        public static final int G7 = 2131100282;
        public static final int G8;
        public static final int G9 = 2131100393;
        public static final int H = 2131099695;
        public static final int H0 = 2131099859;
        public static final int H1 = 2131099968;
        public static final int H2 = 2131100020;
        public static final int H3 = 2131100072;
        public static final int H4 = 2131100124;
        public static final int H5 = 2131100176;
        public static final int H6 = 2131100228;
        public static final int H7 = 2131100283;
        public static final int H8;
        public static final int H9 = 2131100394;
        public static final int I = 2131099696;
        public static final int I0 = 2131099860;
        public static final int I1 = 2131099969;
        public static final int I2 = 2131100021;
        public static final int I3 = 2131100073;
        public static final int I4 = 2131100125;
        public static final int I5 = 2131100177;
        public static final int I6 = 2131100229;
        public static final int I7 = 2131100284;
        public static final int I8;
        public static final int I9 = 2131100395;
        public static final int J = 2131099697;
        public static final int J0 = 2131099861;
        public static final int J1 = 2131099970;
        public static final int J2 = 2131100022;
        public static final int J3 = 2131100074;
        public static final int J4 = 2131100126;
        public static final int J5 = 2131100178;
        public static final int J6 = 2131100230;
        public static final int J7 = 2131100285;
        public static final int J8 = 2131100337;
        public static final int J9;
        public static final int K = 2131099698;
        public static final int K0 = 2131099878;
        public static final int K1 = 2131099971;
        public static final int K2 = 2131100023;
        public static final int K3 = 2131100075;
        public static final int K4 = 2131100127;
        public static final int K5 = 2131100179;
        public static final int K6 = 2131100231;
        public static final int K7 = 2131100286;
        public static final int K8 = 2131100338;
        public static final int K9;
        public static final int L = 2131099699;
        public static final int L0 = 2131099879;
        public static final int L1 = 2131099972;
        public static final int L2 = 2131100024;
        public static final int L3 = 2131100076;
        public static final int L4 = 2131100128;
        public static final int L5 = 2131100180;
        public static final int L6 = 2131100232;
        public static final int L7 = 2131100287;
        public static final int L8 = 2131100339;
        public static final int L9 = 2131100398;
        public static final int M = 2131099700;
        public static final int M0 = 2131099884;
        public static final int M1 = 2131099973;
        public static final int M2 = 2131100025;
        public static final int M3 = 2131100077;
        public static final int M4 = 2131100129;
        public static final int M5 = 2131100181;
        public static final int M6 = 2131100233;
        public static final int M7 = 2131100288;
        public static final int M8 = 2131100340;
        public static final int M9 = 2131100399;
        public static final int N = 2131099712;
        public static final int N0 = 2131099885;
        public static final int N1 = 2131099974;
        public static final int N2 = 2131100026;
        public static final int N3 = 2131100078;
        public static final int N4 = 2131100130;
        public static final int N5 = 2131100182;
        public static final int N6 = 2131100234;
        public static final int N7 = 2131100289;
        public static final int N8;
        public static final int N9;
        public static final int O = 2131099713;
        public static final int O0 = 2131099899;
        public static final int O1 = 2131099975;
        public static final int O2 = 2131100027;
        public static final int O3 = 2131100079;
        public static final int O4 = 2131100131;
        public static final int O5 = 2131100183;
        public static final int O6 = 2131100235;
        public static final int O7 = 2131100290;
        public static final int O8 = 2131100342;
        public static final int O9 = 2131100404;
        public static final int P = 2131099714;
        public static final int P0 = 2131099900;
        public static final int P1 = 2131099976;
        public static final int P2 = 2131100028;
        public static final int P3 = 2131100080;
        public static final int P4 = 2131100132;
        public static final int P5 = 2131100184;
        public static final int P6 = 2131100236;
        public static final int P7 = 2131100291;
        public static final int P8 = 2131100350;
        public static final int P9 = 2131100405;
        public static final int Q = 2131099715;
        public static final int Q0 = 2131099925;
        public static final int Q1 = 2131099977;
        public static final int Q2 = 2131100029;
        public static final int Q3 = 2131100081;
        public static final int Q4 = 2131100133;
        public static final int Q5 = 2131100185;
        public static final int Q6 = 2131100237;
        public static final int Q7 = 2131100292;
        public static final int Q8 = 2131100351;
        public static final int Q9 = 2131100411;
        public static final int R = 2131099716;
        public static final int R0 = 2131099926;
        public static final int R1 = 2131099978;
        public static final int R2 = 2131100030;
        public static final int R3 = 2131100082;
        public static final int R4 = 2131100134;
        public static final int R5 = 2131100186;
        public static final int R6 = 2131100238;
        public static final int R7 = 2131100293;
        public static final int R8 = 2131100352;
        public static final int R9 = 2131100412;
        public static final int S = 2131099717;
        public static final int S0 = 2131099927;
        public static final int S1 = 2131099979;
        public static final int S2 = 2131100031;
        public static final int S3 = 2131100083;
        public static final int S4 = 2131100135;
        public static final int S5 = 2131100187;
        public static final int S6 = 2131100239;
        public static final int S7 = 2131100294;
        public static final int S8 = 2131100353;
        public static final int S9 = 2131100415;
        public static final int T = 2131099733;
        public static final int T0 = 2131099928;
        public static final int T1 = 2131099980;
        public static final int T2 = 2131100032;
        public static final int T3 = 2131100084;
        public static final int T4 = 2131100136;
        public static final int T5 = 2131100188;
        public static final int T6 = 2131100243;
        public static final int T7 = 2131100295;
        public static final int T8 = 2131100354;
        public static final int T9 = 2131100416;
        /**
         * U is the only single-letter name assigned in the static block; every other single-letter
         * field here is a constant.
         */
        public static final int U;
        public static final int U0 = 2131099929;
        public static final int U1 = 2131099981;
        public static final int U2 = 2131100033;
        public static final int U3 = 2131100085;
        public static final int U4 = 2131100137;
        public static final int U5 = 2131100189;
        public static final int U6 = 2131100244;
        public static final int U7 = 2131100296;
        public static final int U8 = 2131100355;
        public static final int U9 = 2131100418;
        public static final int V = 2131099821;
        public static final int V0 = 2131099930;
        public static final int V1 = 2131099982;
        public static final int V2 = 2131100034;
        public static final int V3 = 2131100086;
        public static final int V4 = 2131100138;
        public static final int V5 = 2131100190;
        public static final int V6 = 2131100245;
        public static final int V7 = 2131100297;
        public static final int V8 = 2131100356;
        public static final int V9 = 2131100419;
        public static final int W = 2131099822;
        public static final int W0 = 2131099931;
        public static final int W1 = 2131099983;
        public static final int W2 = 2131100035;
        public static final int W3 = 2131100087;
        public static final int W4 = 2131100139;
        public static final int W5 = 2131100191;
        public static final int W6 = 2131100246;
        public static final int W7 = 2131100298;
        public static final int W8 = 2131100357;
        public static final int W9 = 2131100420;
        public static final int X = 2131099823;
        public static final int X0 = 2131099932;
        public static final int X1 = 2131099984;
        public static final int X2 = 2131100036;
        public static final int X3 = 2131100088;
        public static final int X4 = 2131100140;
        public static final int X5 = 2131100192;
        public static final int X6 = 2131100247;
        public static final int X7 = 2131100299;
        public static final int X8 = 2131100358;
        public static final int X9 = 2131100421;
        public static final int Y = 2131099824;
        public static final int Y0 = 2131099933;
        public static final int Y1 = 2131099985;
        public static final int Y2 = 2131100037;
        public static final int Y3 = 2131100089;
        public static final int Y4 = 2131100141;
        public static final int Y5 = 2131100193;
        public static final int Y6 = 2131100248;
        public static final int Y7 = 2131100300;
        public static final int Y8 = 2131100359;
        public static final int Y9 = 2131100425;
        public static final int Z = 2131099825;
        public static final int Z0 = 2131099934;
        public static final int Z1 = 2131099986;
        public static final int Z2 = 2131100038;
        public static final int Z3 = 2131100090;
        public static final int Z4 = 2131100142;
        public static final int Z5 = 2131100194;
        public static final int Z6 = 2131100249;
        public static final int Z7 = 2131100301;
        public static final int Z8 = 2131100360;
        public static final int Z9 = 2131100433;
        public static final int a = 2131099650;
        public static final int a0 = 2131099826;
        public static final int a1 = 2131099935;
        public static final int a2 = 2131099987;
        public static final int a3 = 2131100039;
        public static final int a4 = 2131100091;
        public static final int a5 = 2131100143;
        public static final int a6 = 2131100195;
        public static final int a7 = 2131100250;
        public static final int a8 = 2131100302;
        public static final int a9 = 2131100361;
        public static final int aa = 2131100434;
        public static final int b = 2131099651;
        public static final int b0 = 2131099827;
        public static final int b1 = 2131099936;
        public static final int b2 = 2131099988;
        public static final int b3 = 2131100040;
        public static final int b4 = 2131100092;
        public static final int b5 = 2131100144;
        public static final int b6 = 2131100196;
        public static final int b7 = 2131100251;
        public static final int b8 = 2131100303;
        public static final int b9 = 2131100362;
        public static final int ba = 2131100444;
        public static final int c = 2131099652;
        public static final int c0 = 2131099828;
        public static final int c1 = 2131099937;
        public static final int c2 = 2131099989;
        public static final int c3 = 2131100041;
        public static final int c4 = 2131100093;
        public static final int c5 = 2131100145;
        public static final int c6 = 2131100197;
        public static final int c7 = 2131100252;
        public static final int c8 = 2131100304;
        public static final int c9 = 2131100363;
        public static final int ca = 2131100445;
        public static final int d = 2131099653;
        public static final int d0 = 2131099829;
        public static final int d1 = 2131099938;
        public static final int d2 = 2131099990;
        public static final int d3 = 2131100042;
        public static final int d4 = 2131100094;
        public static final int d5 = 2131100146;
        public static final int d6 = 2131100198;
        public static final int d7 = 2131100253;
        public static final int d8 = 2131100305;
        public static final int d9 = 2131100364;
        public static final int da = 2131100446;
        public static final int e = 2131099654;
        public static final int e0 = 2131099830;
        public static final int e1 = 2131099939;
        public static final int e2 = 2131099991;
        public static final int e3 = 2131100043;
        public static final int e4 = 2131100095;
        public static final int e5 = 2131100147;
        public static final int e6 = 2131100199;
        public static final int e7 = 2131100254;
        public static final int e8 = 2131100306;
        public static final int e9 = 2131100365;
        public static final int ea = 2131100447;
        public static final int f = 2131099655;
        public static final int f0 = 2131099831;
        public static final int f1 = 2131099940;
        public static final int f2 = 2131099992;
        public static final int f3 = 2131100044;
        public static final int f4 = 2131100096;
        public static final int f5 = 2131100148;
        public static final int f6 = 2131100200;
        public static final int f7 = 2131100255;
        public static final int f8 = 2131100307;
        public static final int f9 = 2131100366;
        public static final int fa = 2131100488;
        public static final int g = 2131099656;
        public static final int g0 = 2131099832;
        public static final int g1 = 2131099941;
        public static final int g2 = 2131099993;
        public static final int g3 = 2131100045;
        public static final int g4 = 2131100097;
        public static final int g5 = 2131100149;
        public static final int g6 = 2131100201;
        public static final int g7 = 2131100256;
        public static final int g8 = 2131100308;
        public static final int g9 = 2131100367;
        public static final int ga = 2131100489;
        public static final int h = 2131099657;
        public static final int h0 = 2131099833;
        public static final int h1 = 2131099942;
        public static final int h2 = 2131099994;
        public static final int h3 = 2131100046;
        public static final int h4 = 2131100098;
        public static final int h5 = 2131100150;
        public static final int h6 = 2131100202;
        public static final int h7 = 2131100257;
        public static final int h8 = 2131100309;
        public static final int h9 = 2131100368;
        public static final int ha = 2131100490;
        public static final int i = 2131099658;
        public static final int i0 = 2131099834;
        public static final int i1 = 2131099943;
        public static final int i2 = 2131099995;
        public static final int i3 = 2131100047;
        public static final int i4 = 2131100099;
        public static final int i5 = 2131100151;
        public static final int i6 = 2131100203;
        public static final int i7 = 2131100258;
        public static final int i8 = 2131100310;
        public static final int i9 = 2131100369;
        public static final int ia = 2131100491;
        public static final int j = 2131099659;
        public static final int j0 = 2131099835;
        public static final int j1 = 2131099944;
        public static final int j2 = 2131099996;
        public static final int j3 = 2131100048;
        public static final int j4 = 2131100100;
        public static final int j5 = 2131100152;
        public static final int j6 = 2131100204;
        public static final int j7 = 2131100259;
        public static final int j8 = 2131100311;
        public static final int j9 = 2131100370;
        public static final int ja = 2131100492;
        public static final int k = 2131099660;
        public static final int k0 = 2131099836;
        public static final int k1 = 2131099945;
        public static final int k2 = 2131099997;
        public static final int k3 = 2131100049;
        public static final int k4 = 2131100101;
        public static final int k5 = 2131100153;
        public static final int k6 = 2131100205;
        public static final int k7 = 2131100260;
        public static final int k8 = 2131100312;
        public static final int k9 = 2131100371;
        public static final int ka = 2131100493;
        public static final int l = 2131099661;
        public static final int l0 = 2131099837;
        public static final int l1 = 2131099946;
        public static final int l2 = 2131099998;
        public static final int l3 = 2131100050;
        public static final int l4 = 2131100102;
        public static final int l5 = 2131100154;
        public static final int l6 = 2131100206;
        public static final int l7 = 2131100261;
        public static final int l8 = 2131100313;
        public static final int l9 = 2131100372;
        public static final int la = 2131100573;
        public static final int m = 2131099662;
        public static final int m0 = 2131099838;
        public static final int m1 = 2131099947;
        public static final int m2 = 2131099999;
        public static final int m3 = 2131100051;
        public static final int m4 = 2131100103;
        public static final int m5 = 2131100155;
        public static final int m6 = 2131100207;
        public static final int m7 = 2131100262;
        public static final int m8 = 2131100314;
        /**
         * m9 is blank while l9 and n9 beside it are constants, so a switch over the 9-suffixed ids
         * cannot include a case for m9.
         */
        public static final int m9;
        public static final int ma = 2131100574;
        public static final int n = 2131099663;
        public static final int n0 = 2131099839;
        public static final int n1 = 2131099948;
        public static final int n2 = 2131100000;
        public static final int n3 = 2131100052;
        public static final int n4 = 2131100104;
        public static final int n5 = 2131100156;
        public static final int n6 = 2131100208;
        public static final int n7 = 2131100263;
        public static final int n8 = 2131100315;
        public static final int n9 = 2131100374;
        public static final int na = 2131100575;
        public static final int o = 2131099664;
        public static final int o0 = 2131099840;
        public static final int o1 = 2131099949;
        public static final int o2 = 2131100001;
        public static final int o3 = 2131100053;
        public static final int o4 = 2131100105;
        public static final int o5 = 2131100157;
        public static final int o6 = 2131100209;
        public static final int o7 = 2131100264;
        public static final int o8 = 2131100316;
        public static final int o9 = 2131100375;
        public static final int oa = 2131100583;
        public static final int p = 2131099665;
        public static final int p0 = 2131099841;
        public static final int p1 = 2131099950;
        public static final int p2 = 2131100002;
        public static final int p3 = 2131100054;
        public static final int p4 = 2131100106;
        public static final int p5 = 2131100158;
        public static final int p6 = 2131100210;
        public static final int p7 = 2131100265;
        public static final int p8 = 2131100317;
        public static final int p9 = 2131100376;
        public static final int pa = 2131100584;
        public static final int q = 2131099666;
        public static final int q0 = 2131099842;
        public static final int q1 = 2131099951;
        public static final int q2 = 2131100003;
        public static final int q3 = 2131100055;
        public static final int q4 = 2131100107;
        public static final int q5 = 2131100159;
        public static final int q6 = 2131100211;
        public static final int q7 = 2131100266;
        public static final int q8 = 2131100318;
        public static final int q9 = 2131100377;
        public static final int r = 2131099667;
        public static final int r0 = 2131099843;
        public static final int r1 = 2131099952;
        public static final int r2 = 2131100004;
        public static final int r3 = 2131100056;
        public static final int r4 = 2131100108;
        public static final int r5 = 2131100160;
        public static final int r6 = 2131100212;
        public static final int r7 = 2131100267;
        public static final int r8 = 2131100319;
        public static final int r9 = 2131100378;
        public static final int s = 2131099668;
        public static final int s0 = 2131099844;
        public static final int s1 = 2131099953;
        public static final int s2 = 2131100005;
        public static final int s3 = 2131100057;
        public static final int s4 = 2131100109;
        public static final int s5 = 2131100161;
        public static final int s6 = 2131100213;
        public static final int s7 = 2131100268;
        public static final int s8 = 2131100320;
        public static final int s9 = 2131100379;
        public static final int t = 2131099669;
        public static final int t0 = 2131099845;
        public static final int t1 = 2131099954;
        public static final int t2 = 2131100006;
        public static final int t3 = 2131100058;
        public static final int t4 = 2131100110;
        public static final int t5 = 2131100162;
        public static final int t6 = 2131100214;
        public static final int t7 = 2131100269;
        public static final int t8 = 2131100321;
        public static final int t9 = 2131100380;
        public static final int u = 2131099670;
        public static final int u0 = 2131099846;
        public static final int u1 = 2131099955;
        public static final int u2 = 2131100007;
        public static final int u3 = 2131100059;
        public static final int u4 = 2131100111;
        public static final int u5 = 2131100163;
        public static final int u6 = 2131100215;
        public static final int u7 = 2131100270;
        public static final int u8 = 2131100322;
        public static final int u9 = 2131100381;
        public static final int v = 2131099671;
        public static final int v0 = 2131099847;
        public static final int v1 = 2131099956;
        public static final int v2 = 2131100008;
        public static final int v3 = 2131100060;
        public static final int v4 = 2131100112;
        public static final int v5 = 2131100164;
        public static final int v6 = 2131100216;
        public static final int v7 = 2131100271;
        public static final int v8 = 2131100323;
        public static final int v9 = 2131100382;
        public static final int w = 2131099672;
        /**
         * w0 through z0 are blank finals. Their static-block values 2131099848 to 2131099851 sit
         * between v0 = 2131099847 and A0 = 2131099852, which is also assigned in that block.
         */
        public static final int w0;
        public static final int w1 = 2131099957;
        public static final int w2 = 2131100009;
        public static final int w3 = 2131100061;
        public static final int w4 = 2131100113;
        public static final int w5 = 2131100165;
        public static final int w6 = 2131100217;
        public static final int w7 = 2131100272;
        public static final int w8 = 2131100324;
        public static final int w9 = 2131100383;
        public static final int x = 2131099673;
        public static final int x0;
        public static final int x1 = 2131099958;
        public static final int x2 = 2131100010;
        public static final int x3 = 2131100062;
        public static final int x4 = 2131100114;
        public static final int x5 = 2131100166;
        public static final int x6 = 2131100218;
        public static final int x7 = 2131100273;
        public static final int x8 = 2131100325;
        public static final int x9 = 2131100384;
        public static final int y = 2131099674;
        public static final int y0;
        public static final int y1 = 2131099959;
        public static final int y2 = 2131100011;
        public static final int y3 = 2131100063;
        public static final int y4 = 2131100115;
        public static final int y5 = 2131100167;
        public static final int y6 = 2131100219;
        public static final int y7 = 2131100274;
        public static final int y8 = 2131100326;
        public static final int y9 = 2131100385;
        public static final int z = 2131099676;
        public static final int z0;
        public static final int z1 = 2131099960;
        public static final int z2 = 2131100012;
        public static final int z3 = 2131100064;
        public static final int z4 = 2131100116;
        public static final int z5 = 2131100168;
        public static final int z6 = 2131100220;
        public static final int z7 = 2131100275;
        public static final int z8 = 2131100327;
        public static final int z9 = 2131100386;

        static {
            // Java requires every blank final in Ids to be definitely assigned exactly once by the
            // end of this block. Leaving one out or assigning one twice is a compile error, so a
            // new blank final declared above needs its own line here. The assignments run in
            // textual order during class initialization, but none of them reads another field, so
            // that order has no effect. A0 to D0 take 2131099852 to 2131099855, directly below E0
            // = 2131099856.
            A0 = 2131099852;
            B0 = 2131099853;
            C0 = 2131099854;
            D0 = 2131099855;
            // E8 to I8 take 2131100332 through 2131100336, one apart, between D8 = 2131100331 and
            // J8 = 2131100337. With N8 below, this keeps the 8-suffixed values consecutive from A8
            // = 2131100328 up to O8 = 2131100342.
            E8 = 2131100332;
            F8 = 2131100333;
            G8 = 2131100334;
            H8 = 2131100335;
            I8 = 2131100336;
            // J9 = 2131100396 and K9 = 2131100397 fall between I9 = 2131100395 and L9 =
            // 2131100398. N9 = 2131100400 likewise falls between M9 = 2131100399 and O9 =
            // 2131100404.
            J9 = 2131100396;
            K9 = 2131100397;
            N8 = 2131100341;
            N9 = 2131100400;
            // U = 2131099820 is one below V = 2131099821 and extends the run that V, W, X, Y and Z
            // carry up to 2131099825.
            U = 2131099820;
            // m9 = 2131100373 lies between l9 = 2131100372 and n9 = 2131100374.
            m9 = 2131100373;
            w0 = 2131099848;
            x0 = 2131099849;
            y0 = 2131099850;
            z0 = 2131099851;
        }

        /**
         * Ids holds only static fields, and this private constructor stops code outside the class
         * from creating instances.
         */
        private Ids() {}
    }

// Resource identifier constants in two nested groups.
    /**
     * Every value here lies between 0x7F080000 and 0x7F08FFFF, so all of them share the upper 16
     * bits 0x7F08. Each constant name is the eight-digit hex spelling of its own value. When a
     * value changes, rename the constant to match, or the name will point readers at the wrong
     * number.
     */
    public static final class SecondIdGroup {
        /**
         * Worked number: 0x7F080000 is 2131230720, and adding the low part 0x0006 gives
         * 2131230726.
         */
        public static final int ID_7F080006 = 2131230726;
        public static final int ID_7F080007 = 2131230727;
        public static final int ID_7F080008 = 2131230728;
        public static final int ID_7F080009 = 2131230729;
        public static final int ID_7F08000A = 2131230730;
        public static final int ID_7F08000B = 2131230731;
        public static final int ID_7F08000C = 2131230732;
        public static final int ID_7F08000D = 2131230733;
        public static final int ID_7F08000E = 2131230734;
        public static final int ID_7F08000F = 2131230735;
        public static final int ID_7F080010 = 2131230736;
        public static final int ID_7F080011 = 2131230737;

        public static final int ID_7F080012 = 2131230738;
        public static final int ID_7F080013 = 2131230739;
        public static final int ID_7F080014 = 2131230740;
        public static final int ID_7F080015 = 2131230741;
        public static final int ID_7F080016 = 2131230742;
        public static final int ID_7F080017 = 2131230743;
        public static final int ID_7F080018 = 2131230744;
        public static final int ID_7F080019 = 2131230745;
        public static final int ID_7F08001A = 2131230746;
        public static final int ID_7F08001B = 2131230747;

        public static final int ID_7F08001C = 2131230748;
        public static final int ID_7F08001D = 2131230749;
        public static final int ID_7F08001E = 2131230750;
        public static final int ID_7F08001F = 2131230751;
        public static final int ID_7F080020 = 2131230752;
        public static final int ID_7F080021 = 2131230753;
        public static final int ID_7F080022 = 2131230754;
        public static final int ID_7F080023 = 2131230755;
        public static final int ID_7F080024 = 2131230756;
        public static final int ID_7F080025 = 2131230757;
        public static final int ID_7F080026 = 2131230758;
        public static final int ID_7F080027 = 2131230759;
        public static final int ID_7F080028 = 2131230760;
        public static final int ID_7F080029 = 2131230761;
        public static final int ID_7F08002A = 2131230762;
        public static final int ID_7F08002B = 2131230763;
        public static final int ID_7F08002C = 2131230764;
        public static final int ID_7F08002D = 2131230765;
        public static final int ID_7F08002E = 2131230766;
        public static final int ID_7F08002F = 2131230767;
        public static final int ID_7F080030 = 2131230768;
        public static final int ID_7F080031 = 2131230769;
        public static final int ID_7F080032 = 2131230770;
        public static final int ID_7F080033 = 2131230771;
        public static final int ID_7F080034 = 2131230772;
        public static final int ID_7F080035 = 2131230773;
        public static final int ID_7F080036 = 2131230774;
        public static final int ID_7F080037 = 2131230775;
        public static final int ID_7F080038 = 2131230776;
        public static final int ID_7F080039 = 2131230777;
        public static final int ID_7F08003A = 2131230778;
        public static final int ID_7F08003B = 2131230779;
        public static final int ID_7F08003C = 2131230780;
        public static final int ID_7F08003D = 2131230781;
        public static final int ID_7F08003E = 2131230782;
        public static final int ID_7F08003F = 2131230783;
        public static final int ID_7F080040 = 2131230784;
        public static final int ID_7F080041 = 2131230785;
        public static final int ID_7F080042 = 2131230786;
        public static final int ID_7F080043 = 2131230787;
        public static final int ID_7F080044 = 2131230788;
        /**
         * The low parts are not contiguous. After 0x0044 the next is 0x0047, and larger jumps
         * follow. Code must not step from one constant to the next by adding 1, or compute an
         * index from these values, and expect to land on a declared constant.
         */
        public static final int ID_7F080047 = 2131230791;
        public static final int ID_7F080048 = 2131230792;
        public static final int ID_7F080049 = 2131230793;
        public static final int ID_7F08004A = 2131230794;
        public static final int ID_7F08004B = 2131230795;
        public static final int ID_7F08004F = 2131230799;
        public static final int ID_7F080050 = 2131230800;
        public static final int ID_7F080051 = 2131230801;
        public static final int ID_7F080052 = 2131230802;
        public static final int ID_7F080053 = 2131230803;
        public static final int ID_7F080054 = 2131230804;
        /**
         * Jump example: 0x7F08007F is 2131230720 + 127 = 2131230847. A gap of 0x2B from 0x0054 is
         * harmless, since each value is only ever named, never derived.
         */
        public static final int ID_7F08007F = 2131230847;
        public static final int ID_7F080080 = 2131230848;
        public static final int ID_7F0800AD = 2131230893;
        public static final int ID_7F0800AE = 2131230894;
        public static final int ID_7F0800AF = 2131230895;
        public static final int ID_7F0800B0 = 2131230896;
        public static final int ID_7F0800C0 = 2131230912;
        public static final int ID_7F0800C1 = 2131230913;
        public static final int ID_7F0800C2 = 2131230914;
        public static final int ID_7F0800C3 = 2131230915;
        public static final int ID_7F08011F = 2131231007;
        public static final int ID_7F080120 = 2131231008;
        public static final int ID_7F080121 = 2131231009;
        public static final int ID_7F080122 = 2131231010;
        public static final int ID_7F080123 = 2131231011;
        public static final int ID_7F080181 = 2131231105;
        public static final int ID_7F080211 = 2131231249;
        public static final int ID_7F080219 = 2131231257;
        public static final int ID_7F08021A = 2131231258;
        public static final int ID_7F08021B = 2131231259;
        public static final int ID_7F08021E = 2131231262;
        public static final int ID_7F08021F = 2131231263;
        public static final int ID_7F080220 = 2131231264;
        public static final int ID_7F080221 = 2131231265;
        public static final int ID_7F0802A7 = 2131231399;
        public static final int ID_7F0802A8 = 2131231400;
        public static final int ID_7F0802A9 = 2131231401;
        public static final int ID_7F0802AA = 2131231402;
        public static final int ID_7F0802AB = 2131231403;
        public static final int ID_7F0802AC = 2131231404;
        public static final int ID_7F0802AD = 2131231405;
        public static final int ID_7F0802AE = 2131231406;
        public static final int ID_7F0802BE = 2131231422;
        public static final int ID_7F0802BF = 2131231423;
        public static final int ID_7F0802C0 = 2131231424;
        public static final int ID_7F0802C1 = 2131231425;
        public static final int ID_7F0802C2 = 2131231426;
        public static final int ID_7F0802C3 = 2131231427;
        public static final int ID_7F0802C4 = 2131231428;
        public static final int ID_7F0802C5 = 2131231429;
        public static final int ID_7F0802C6 = 2131231430;
        public static final int ID_7F0802C7 = 2131231431;
        public static final int ID_7F0802D9 = 2131231449;
        public static final int ID_7F0802DA = 2131231450;
        public static final int ID_7F0802DB = 2131231451;
        public static final int ID_7F0802DC = 2131231452;
        public static final int ID_7F0802DD = 2131231453;
        public static final int ID_7F0802DE = 2131231454;
        public static final int ID_7F0802DF = 2131231455;
        public static final int ID_7F0802E0 = 2131231456;
        public static final int ID_7F0802E1 = 2131231457;
        public static final int ID_7F0802E2 = 2131231458;
        public static final int ID_7F0802E9 = 2131231465;
        public static final int ID_7F0802EA = 2131231466;
        public static final int ID_7F0802EB = 2131231467;
        public static final int ID_7F0802EC = 2131231468;
        public static final int ID_7F0802ED = 2131231469;
        public static final int ID_7F0802EE = 2131231470;
        public static final int ID_7F0802EF = 2131231471;
        public static final int ID_7F0802F0 = 2131231472;
        public static final int ID_7F0802F1 = 2131231473;
        public static final int ID_7F0802F2 = 2131231474;
        public static final int ID_7F0802F3 = 2131231475;
        public static final int ID_7F0802F4 = 2131231476;
        public static final int ID_7F0802F5 = 2131231477;
        /**
         * The largest value in this group is 0x7F0805B4, or 2131232180. It still sits well under
         * Integer.MAX_VALUE (2147483647) because the top byte 0x7F is below 0x80. A value with a
         * top byte of 0x80 or more would no longer be a positive int literal.
         */
        public static final int ID_7F080581 = 2131232129;
        public static final int ID_7F0805B3 = 2131232179;
        public static final int ID_7F0805B4 = 2131232180;

        /**
         * The private constructor blocks instantiation, so the class is only a namespace for
         * constants.
         */
        private SecondIdGroup() {}
    }

    /**
     * Every value here shares the upper 16 bits 0x7F07, so they never collide with SecondIdGroup's
     * 0x7F08 range. The declarations are not in numeric order, and nothing in this class relies on
     * their order. A new constant may go anywhere, but its value must not repeat one that is
     * already present, because a switch over these constants would fail to compile on a duplicate
     * case label.
     */
    public static final class FirstIdGroup {
        /**
         * Worked number: 0x7F070000 is 2131165184, and adding 0x01F3 (499) gives 2131165683.
         */
        public static final int ID_7F0701F3 = 2131165683;
        public static final int ID_7F070286 = 2131165830;
        public static final int ID_7F0701F4 = 2131165684;
        public static final int ID_7F070287 = 2131165831;
        public static final int ID_7F0701F5 = 2131165685;
        public static final int ID_7F0702BC = 2131165884;
        /**
         * The smallest low part in this group is 0x00B9, at 2131165369, and the largest is 0x02EB,
         * at 2131165931. Both stay inside the 0x7F07 block.
         */
        public static final int ID_7F0700E1 = 2131165409;
        public static final int ID_7F070289 = 2131165833;
        public static final int ID_7F0700E2 = 2131165410;
        public static final int ID_7F070257 = 2131165783;
        public static final int ID_7F070258 = 2131165784;
        public static final int ID_7F0700E5 = 2131165413;
        public static final int ID_7F0702C1 = 2131165889;
        public static final int ID_7F0701FB = 2131165691;
        public static final int ID_7F07025A = 2131165786;
        public static final int ID_7F0700E7 = 2131165415;
        public static final int ID_7F0701FC = 2131165692;
        public static final int ID_7F0700E8 = 2131165416;
        public static final int ID_7F070229 = 2131165737;
        public static final int ID_7F07022A = 2131165738;
        public static final int ID_7F07025E = 2131165790;
        public static final int ID_7F07022B = 2131165739;
        public static final int ID_7F07025F = 2131165791;
        public static final int ID_7F0702C7 = 2131165895;
        public static final int ID_7F07022C = 2131165740;
        public static final int ID_7F070260 = 2131165792;
        public static final int ID_7F0700B9 = 2131165369;
        public static final int ID_7F0700BA = 2131165370;
        public static final int ID_7F07022E = 2131165742;
        public static final int ID_7F0702CA = 2131165898;
        public static final int ID_7F0700BB = 2131165371;
        public static final int ID_7F07022F = 2131165743;
        public static final int ID_7F070230 = 2131165744;
        public static final int ID_7F0702CC = 2131165900;
        public static final int ID_7F070231 = 2131165745;
        public static final int ID_7F070233 = 2131165747;
        public static final int ID_7F0700C0 = 2131165376;
        public static final int ID_7F070234 = 2131165748;
        public static final int ID_7F07029C = 2131165852;
        public static final int ID_7F0702D0 = 2131165904;
        public static final int ID_7F0700C1 = 2131165377;
        public static final int ID_7F070235 = 2131165749;
        public static final int ID_7F070236 = 2131165750;
        public static final int ID_7F0702D2 = 2131165906;
        public static final int ID_7F0700C3 = 2131165379;
        public static final int ID_7F070237 = 2131165751;
        public static final int ID_7F07026B = 2131165803;
        public static final int ID_7F0702D3 = 2131165907;
        public static final int ID_7F0700C4 = 2131165380;
        public static final int ID_7F07026C = 2131165804;
        public static final int ID_7F0702D4 = 2131165908;
        public static final int ID_7F07026D = 2131165805;
        public static final int ID_7F07026E = 2131165806;
        public static final int ID_7F0702D6 = 2131165910;
        public static final int ID_7F0701DC = 2131165660;
        public static final int ID_7F07026F = 2131165807;
        public static final int ID_7F0700C8 = 2131165384;
        public static final int ID_7F0701DD = 2131165661;
        public static final int ID_7F070270 = 2131165808;
        public static final int ID_7F0701DE = 2131165662;
        public static final int ID_7F0701AA = 2131165610;
        public static final int ID_7F0702DB = 2131165915;
        public static final int ID_7F0700CC = 2131165388;
        public static final int ID_7F0701AB = 2131165611;
        public static final int ID_7F0702A8 = 2131165864;
        public static final int ID_7F0700CD = 2131165389;
        public static final int ID_7F0701AC = 2131165612;
        public static final int ID_7F0702A9 = 2131165865;
        public static final int ID_7F0701AD = 2131165613;
        public static final int ID_7F0701E3 = 2131165667;
        public static final int ID_7F0702AA = 2131165866;
        public static final int ID_7F0702DE = 2131165918;
        public static final int ID_7F0701AE = 2131165614;
        public static final int ID_7F0702DF = 2131165919;
        public static final int ID_7F0701AF = 2131165615;
        public static final int ID_7F0702E0 = 2131165920;
        public static final int ID_7F0702E1 = 2131165921;
        public static final int ID_7F0700D2 = 2131165394;
        public static final int ID_7F0701E7 = 2131165671;
        public static final int ID_7F0702E6 = 2131165926;
        public static final int ID_7F0701EC = 2131165676;
        public static final int ID_7F0700D8 = 2131165400;
        public static final int ID_7F0701ED = 2131165677;
        public static final int ID_7F0701EE = 2131165678;
        public static final int ID_7F0702B5 = 2131165877;
        public static final int ID_7F0701EF = 2131165679;
        public static final int ID_7F0701F0 = 2131165680;
        public static final int ID_7F0702B7 = 2131165879;
        public static final int ID_7F0702EB = 2131165931;
        public static final int ID_7F0701F1 = 2131165681;
        public static final int ID_7F0701F2 = 2131165682;

        /**
         * The private constructor blocks instantiation, as it does in SecondIdGroup.
         */
        private FirstIdGroup() {}
    }

// Constant names spell out the resource id they hold, in hex.
  /**
   * Every id in this class shares the top 16 bits 0x7F0B, and the low 16 bits are the hex suffix
   * of the name. For example, RES_7F0B0038 = 0x7F0B0000 + 0x38 = 2131427328 + 56 = 2131427384.
   * Derive the value of any new constant the same way, so name and value stay in step. Because
   * both come from the suffix, two distinct names never share a value. The top byte 0x7F keeps bit
   * 31 clear, so every value is a positive int; a top byte of 0x80 or above would give a negative
   * int. The declarations are not sorted, and nothing here depends on their order.
   */
  public static final class Ids2 {
    public static final int RES_7F0B0038 = 2131427384;
    public static final int RES_7F0B00FC = 2131427580;
    public static final int RES_7F0B01ED = 2131427821;
    /**
     * Declared without a value, so this is not a compile-time constant. The static block below
     * assigns it, and each reader loads the field at run time instead of having the number copied
     * into its own class file. It cannot be used as a switch case label, and reading it first runs
     * Ids2's static initializer. If you write "= value" here instead, it becomes a constant that
     * callers inline, and they keep the old number until they are recompiled.
     */
    public static final int RES_7F0B0493;
    public static final int RES_7F0B0501 = 2131428609;
    public static final int RES_7F0B066A = 2131428970;
    public static final int RES_7F0B073C;
    public static final int RES_7F0B0039 = 2131427385;
    public static final int RES_7F0B012C;
    public static final int RES_7F0B01EE = 2131427822;
    public static final int RES_7F0B0494;
    public static final int RES_7F0B0502 = 2131428610;
    public static final int RES_7F0B0675 = 2131428981;
    public static final int RES_7F0B073D;
    public static final int RES_7F0B003A = 2131427386;
    public static final int RES_7F0B0142 = 2131427650;
    public static final int RES_7F0B01FE = 2131427838;
    public static final int RES_7F0B0495 = 2131428501;
    public static final int RES_7F0B0505 = 2131428613;
    public static final int RES_7F0B067C = 2131428988;
    public static final int RES_7F0B073E;
    public static final int RES_7F0B003B = 2131427387;
    public static final int RES_7F0B0151 = 2131427665;
    public static final int RES_7F0B01FF = 2131427839;
    public static final int RES_7F0B0496 = 2131428502;
    public static final int RES_7F0B050A = 2131428618;
    public static final int RES_7F0B0683;
    public static final int RES_7F0B073F;
    public static final int RES_7F0B003C = 2131427388;
    public static final int RES_7F0B0155 = 2131427669;
    public static final int RES_7F0B0202 = 2131427842;
    public static final int RES_7F0B0497;
    public static final int RES_7F0B0514 = 2131428628;
    public static final int RES_7F0B0684;
    public static final int RES_7F0B0745 = 2131429189;
    public static final int RES_7F0B003D = 2131427389;
    public static final int RES_7F0B0157 = 2131427671;
    public static final int RES_7F0B0206 = 2131427846;
    public static final int RES_7F0B0498;
    public static final int RES_7F0B0518 = 2131428632;
    public static final int RES_7F0B0694 = 2131429012;
    public static final int RES_7F0B0747 = 2131429191;
    public static final int RES_7F0B003E = 2131427390;
    public static final int RES_7F0B0158 = 2131427672;
    public static final int RES_7F0B020A = 2131427850;
    public static final int RES_7F0B0499;
    public static final int RES_7F0B0519 = 2131428633;
    public static final int RES_7F0B069A = 2131429018;
    public static final int RES_7F0B0748 = 2131429192;
    public static final int RES_7F0B003F = 2131427391;
    public static final int RES_7F0B0159 = 2131427673;
    public static final int RES_7F0B0212 = 2131427858;
    public static final int RES_7F0B049A;
    public static final int RES_7F0B051C = 2131428636;
    public static final int RES_7F0B069B = 2131429019;
    public static final int RES_7F0B0752 = 2131429202;
    public static final int RES_7F0B0040 = 2131427392;
    public static final int RES_7F0B015A = 2131427674;
    public static final int RES_7F0B0223 = 2131427875;
    public static final int RES_7F0B04C5 = 2131428549;
    public static final int RES_7F0B051D = 2131428637;
    public static final int RES_7F0B069C = 2131429020;
    public static final int RES_7F0B0763 = 2131429219;
    public static final int RES_7F0B0041 = 2131427393;
    public static final int RES_7F0B015B = 2131427675;
    public static final int RES_7F0B0224 = 2131427876;
    public static final int RES_7F0B04C6 = 2131428550;
    public static final int RES_7F0B051E = 2131428638;
    public static final int RES_7F0B069D = 2131429021;
    public static final int RES_7F0B0764 = 2131429220;
    public static final int RES_7F0B0042 = 2131427394;
    public static final int RES_7F0B015D = 2131427677;
    public static final int RES_7F0B0235 = 2131427893;
    public static final int RES_7F0B04C7 = 2131428551;
    public static final int RES_7F0B051F = 2131428639;
    public static final int RES_7F0B069E = 2131429022;
    public static final int RES_7F0B076E;
    public static final int RES_7F0B0043 = 2131427395;
    public static final int RES_7F0B015F = 2131427679;
    public static final int RES_7F0B023F = 2131427903;
    public static final int RES_7F0B04CA;
    public static final int RES_7F0B0520 = 2131428640;
    public static final int RES_7F0B069F = 2131429023;
    public static final int RES_7F0B0771 = 2131429233;
    public static final int RES_7F0B0044 = 2131427396;
    public static final int RES_7F0B0161;
    public static final int RES_7F0B0240 = 2131427904;
    public static final int RES_7F0B04CB = 2131428555;
    public static final int RES_7F0B0521 = 2131428641;
    public static final int RES_7F0B06A0 = 2131429024;
    public static final int RES_7F0B0772 = 2131429234;
    public static final int RES_7F0B0045 = 2131427397;
    public static final int RES_7F0B0167 = 2131427687;
    public static final int RES_7F0B0246 = 2131427910;
    public static final int RES_7F0B04CC;
    public static final int RES_7F0B0522 = 2131428642;
    public static final int RES_7F0B06A1 = 2131429025;
    public static final int RES_7F0B0773 = 2131429235;
    public static final int RES_7F0B0046 = 2131427398;
    public static final int RES_7F0B016A = 2131427690;
    public static final int RES_7F0B024A = 2131427914;
    public static final int RES_7F0B04CD;
    public static final int RES_7F0B0523 = 2131428643;
    public static final int RES_7F0B06A4 = 2131429028;
    public static final int RES_7F0B0774 = 2131429236;
    public static final int RES_7F0B0047 = 2131427399;
    public static final int RES_7F0B0174 = 2131427700;
    public static final int RES_7F0B024C = 2131427916;
    public static final int RES_7F0B04CE;
    public static final int RES_7F0B0527 = 2131428647;
    public static final int RES_7F0B06A5 = 2131429029;
    public static final int RES_7F0B0775 = 2131429237;
    public static final int RES_7F0B0053 = 2131427411;
    public static final int RES_7F0B0176;
    public static final int RES_7F0B025F;
    public static final int RES_7F0B04CF;
    public static final int RES_7F0B052C = 2131428652;
    public static final int RES_7F0B06A6 = 2131429030;
    public static final int RES_7F0B0777 = 2131429239;
    public static final int RES_7F0B0054 = 2131427412;
    public static final int RES_7F0B0178 = 2131427704;
    public static final int RES_7F0B0265 = 2131427941;
    public static final int RES_7F0B04D2 = 2131428562;
    public static final int RES_7F0B053A = 2131428666;
    public static final int RES_7F0B06A7 = 2131429031;
    public static final int RES_7F0B07CB = 2131429323;
    public static final int RES_7F0B0055 = 2131427413;
    public static final int RES_7F0B0179 = 2131427705;
    public static final int RES_7F0B0267 = 2131427943;
    public static final int RES_7F0B04D3;
    public static final int RES_7F0B053B = 2131428667;
    public static final int RES_7F0B06A8 = 2131429032;
    public static final int RES_7F0B07CD = 2131429325;
    public static final int RES_7F0B0056 = 2131427414;
    public static final int RES_7F0B017A = 2131427706;
    public static final int RES_7F0B0272 = 2131427954;
    public static final int RES_7F0B04D4;
    public static final int RES_7F0B054D = 2131428685;
    public static final int RES_7F0B06AC = 2131429036;
    public static final int RES_7F0B07CF = 2131429327;
    public static final int RES_7F0B0057 = 2131427415;
    public static final int RES_7F0B017C = 2131427708;
    public static final int RES_7F0B0274 = 2131427956;
    public static final int RES_7F0B04D5;
    public static final int RES_7F0B054F = 2131428687;
    public static final int RES_7F0B06AD = 2131429037;
    public static final int RES_7F0B07D0 = 2131429328;
    public static final int RES_7F0B0058 = 2131427416;
    public static final int RES_7F0B0181;
    public static final int RES_7F0B027D = 2131427965;
    public static final int RES_7F0B04D6;
    public static final int RES_7F0B0558 = 2131428696;
    public static final int RES_7F0B06C2 = 2131429058;
    public static final int RES_7F0B07E2;
    public static final int RES_7F0B0059 = 2131427417;
    public static final int RES_7F0B0184 = 2131427716;
    public static final int RES_7F0B027E = 2131427966;
    public static final int RES_7F0B04D7;
    public static final int RES_7F0B0561 = 2131428705;
    public static final int RES_7F0B06C3 = 2131429059;
    public static final int RES_7F0B07E9 = 2131429353;
    public static final int RES_7F0B005A = 2131427418;
    public static final int RES_7F0B0186 = 2131427718;
    public static final int RES_7F0B0280 = 2131427968;
    public static final int RES_7F0B04D8;
    public static final int RES_7F0B0597 = 2131428759;
    public static final int RES_7F0B06C4 = 2131429060;
    public static final int RES_7F0B07F8 = 2131429368;
    public static final int RES_7F0B005B = 2131427419;
    public static final int RES_7F0B018B = 2131427723;
    public static final int RES_7F0B02BB = 2131428027;
    public static final int RES_7F0B04D9 = 2131428569;
    public static final int RES_7F0B0598 = 2131428760;
    public static final int RES_7F0B06C5 = 2131429061;
    public static final int RES_7F0B07FA = 2131429370;
    public static final int RES_7F0B005C = 2131427420;
    public static final int RES_7F0B018C = 2131427724;
    public static final int RES_7F0B02C7 = 2131428039;
    public static final int RES_7F0B04DA = 2131428570;
    public static final int RES_7F0B0599 = 2131428761;
    public static final int RES_7F0B06D8 = 2131429080;
    public static final int RES_7F0B07FB = 2131429371;
    public static final int RES_7F0B0001 = 2131427329;
    public static final int RES_7F0B005D = 2131427421;
    public static final int RES_7F0B0190 = 2131427728;
    public static final int RES_7F0B02C8 = 2131428040;
    public static final int RES_7F0B04DB;
    public static final int RES_7F0B059A = 2131428762;
    public static final int RES_7F0B06DE = 2131429086;
    public static final int RES_7F0B0801 = 2131429377;
    public static final int RES_7F0B0002 = 2131427330;
    public static final int RES_7F0B005E = 2131427422;
    public static final int RES_7F0B019C = 2131427740;
    public static final int RES_7F0B02CB = 2131428043;
    public static final int RES_7F0B04DC;
    public static final int RES_7F0B059B = 2131428763;
    public static final int RES_7F0B06DF = 2131429087;
    public static final int RES_7F0B0015 = 2131427349;
    public static final int RES_7F0B005F = 2131427423;
    public static final int RES_7F0B019D = 2131427741;
    public static final int RES_7F0B02EE = 2131428078;
    public static final int RES_7F0B04DD;
    public static final int RES_7F0B05ED = 2131428845;
    public static final int RES_7F0B06E0 = 2131429088;
    public static final int RES_7F0B0019 = 2131427353;
    public static final int RES_7F0B0060 = 2131427424;
    public static final int RES_7F0B019E = 2131427742;
    public static final int RES_7F0B03B1 = 2131428273;
    public static final int RES_7F0B04DE;
    public static final int RES_7F0B05EF;
    public static final int RES_7F0B06E1 = 2131429089;
    public static final int RES_7F0B001A = 2131427354;
    public static final int RES_7F0B0061 = 2131427425;
    public static final int RES_7F0B019F = 2131427743;
    public static final int RES_7F0B03B2 = 2131428274;
    public static final int RES_7F0B04DF;
    public static final int RES_7F0B0607 = 2131428871;
    public static final int RES_7F0B06E3 = 2131429091;
    public static final int RES_7F0B001B = 2131427355;
    public static final int RES_7F0B0062 = 2131427426;
    public static final int RES_7F0B01A2 = 2131427746;
    public static final int RES_7F0B03C1 = 2131428289;
    public static final int RES_7F0B04E0 = 2131428576;
    public static final int RES_7F0B0608 = 2131428872;
    public static final int RES_7F0B06E4 = 2131429092;
    public static final int RES_7F0B001F = 2131427359;
    public static final int RES_7F0B0063 = 2131427427;
    public static final int RES_7F0B01A4 = 2131427748;
    public static final int RES_7F0B03E0 = 2131428320;
    public static final int RES_7F0B04E1 = 2131428577;
    public static final int RES_7F0B060A = 2131428874;
    public static final int RES_7F0B06E5 = 2131429093;
    public static final int RES_7F0B0020 = 2131427360;
    public static final int RES_7F0B0064 = 2131427428;
    public static final int RES_7F0B01A7;
    public static final int RES_7F0B03EA = 2131428330;
    public static final int RES_7F0B04E2;
    public static final int RES_7F0B062C = 2131428908;
    public static final int RES_7F0B06E6 = 2131429094;
    public static final int RES_7F0B0026 = 2131427366;
    public static final int RES_7F0B0067 = 2131427431;
    public static final int RES_7F0B01A8 = 2131427752;
    public static final int RES_7F0B03EB = 2131428331;
    public static final int RES_7F0B04E3 = 2131428579;
    public static final int RES_7F0B062E = 2131428910;
    public static final int RES_7F0B06E7 = 2131429095;
    public static final int RES_7F0B0027 = 2131427367;
    public static final int RES_7F0B0073 = 2131427443;
    public static final int RES_7F0B01A9;
    public static final int RES_7F0B03F0 = 2131428336;
    public static final int RES_7F0B04E4;
    public static final int RES_7F0B0630 = 2131428912;
    public static final int RES_7F0B06E8 = 2131429096;
    public static final int RES_7F0B0028 = 2131427368;
    public static final int RES_7F0B007B = 2131427451;
    public static final int RES_7F0B01AA;
    public static final int RES_7F0B03F1 = 2131428337;
    public static final int RES_7F0B04E5;
    public static final int RES_7F0B0631 = 2131428913;
    public static final int RES_7F0B06E9 = 2131429097;
    public static final int RES_7F0B0029 = 2131427369;
    public static final int RES_7F0B0084 = 2131427460;
    public static final int RES_7F0B01AB = 2131427755;
    public static final int RES_7F0B03F3 = 2131428339;
    public static final int RES_7F0B04E6;
    public static final int RES_7F0B0632 = 2131428914;
    public static final int RES_7F0B06EA = 2131429098;
    public static final int RES_7F0B002A = 2131427370;
    public static final int RES_7F0B00A4 = 2131427492;
    public static final int RES_7F0B01AD = 2131427757;
    public static final int RES_7F0B03FA = 2131428346;
    public static final int RES_7F0B04E7;
    public static final int RES_7F0B0634 = 2131428916;
    public static final int RES_7F0B06EB = 2131429099;
    public static final int RES_7F0B002B = 2131427371;
    public static final int RES_7F0B00A5 = 2131427493;
    public static final int RES_7F0B01BC = 2131427772;
    public static final int RES_7F0B03FB = 2131428347;
    public static final int RES_7F0B04E8;
    public static final int RES_7F0B0636 = 2131428918;
    public static final int RES_7F0B06F3 = 2131429107;
    public static final int RES_7F0B002C = 2131427372;
    public static final int RES_7F0B00AB = 2131427499;
    public static final int RES_7F0B01C5 = 2131427781;
    public static final int RES_7F0B0487 = 2131428487;
    public static final int RES_7F0B04E9 = 2131428585;
    public static final int RES_7F0B0637 = 2131428919;
    public static final int RES_7F0B06F4 = 2131429108;
    public static final int RES_7F0B002D = 2131427373;
    public static final int RES_7F0B00AD = 2131427501;
    public static final int RES_7F0B01C6 = 2131427782;
    public static final int RES_7F0B0488;
    public static final int RES_7F0B04EE = 2131428590;
    public static final int RES_7F0B0639 = 2131428921;
    public static final int RES_7F0B06F5 = 2131429109;
    public static final int RES_7F0B002E = 2131427374;
    public static final int RES_7F0B00AE = 2131427502;
    public static final int RES_7F0B01C7 = 2131427783;
    public static final int RES_7F0B0489;
    public static final int RES_7F0B04F0;
    public static final int RES_7F0B063A = 2131428922;
    public static final int RES_7F0B06F6 = 2131429110;
    public static final int RES_7F0B002F = 2131427375;
    public static final int RES_7F0B00AF = 2131427503;
    public static final int RES_7F0B01C8 = 2131427784;
    public static final int RES_7F0B048A;
    public static final int RES_7F0B04F1;
    public static final int RES_7F0B063B = 2131428923;
    public static final int RES_7F0B06F7 = 2131429111;
    public static final int RES_7F0B0030 = 2131427376;
    public static final int RES_7F0B00B1 = 2131427505;
    public static final int RES_7F0B01C9 = 2131427785;
    public static final int RES_7F0B048B;
    public static final int RES_7F0B04F2;
    public static final int RES_7F0B063C = 2131428924;
    public static final int RES_7F0B06F8 = 2131429112;
    public static final int RES_7F0B0031 = 2131427377;
    public static final int RES_7F0B00B2 = 2131427506;
    public static final int RES_7F0B01CA = 2131427786;
    public static final int RES_7F0B048C;
    public static final int RES_7F0B04F3;
    public static final int RES_7F0B063D = 2131428925;
    public static final int RES_7F0B06FA = 2131429114;
    public static final int RES_7F0B0032 = 2131427378;
    public static final int RES_7F0B00B3 = 2131427507;
    public static final int RES_7F0B01CB = 2131427787;
    public static final int RES_7F0B048D;
    public static final int RES_7F0B04F4;
    public static final int RES_7F0B063E = 2131428926;
    public static final int RES_7F0B06FB = 2131429115;
    public static final int RES_7F0B0033 = 2131427379;
    public static final int RES_7F0B00BE = 2131427518;
    public static final int RES_7F0B01CD = 2131427789;
    public static final int RES_7F0B048E;
    public static final int RES_7F0B04F5;
    public static final int RES_7F0B063F = 2131428927;
    public static final int RES_7F0B0728 = 2131429160;
    public static final int RES_7F0B0034 = 2131427380;
    public static final int RES_7F0B00BF = 2131427519;
    public static final int RES_7F0B01CE = 2131427790;
    public static final int RES_7F0B048F;
    public static final int RES_7F0B04F6 = 2131428598;
    public static final int RES_7F0B0640 = 2131428928;
    public static final int RES_7F0B0729;
    public static final int RES_7F0B0035 = 2131427381;
    public static final int RES_7F0B00CA = 2131427530;
    public static final int RES_7F0B01CF = 2131427791;
    public static final int RES_7F0B0490;
    public static final int RES_7F0B04FD = 2131428605;
    public static final int RES_7F0B0647 = 2131428935;
    public static final int RES_7F0B072A = 2131429162;
    public static final int RES_7F0B0036 = 2131427382;
    public static final int RES_7F0B00D3 = 2131427539;
    public static final int RES_7F0B01D1 = 2131427793;
    public static final int RES_7F0B0491;
    public static final int RES_7F0B04FE = 2131428606;
    public static final int RES_7F0B0648 = 2131428936;
    public static final int RES_7F0B073A;
    public static final int RES_7F0B0037 = 2131427383;
    public static final int RES_7F0B00D5 = 2131427541;
    public static final int RES_7F0B01D4 = 2131427796;
    public static final int RES_7F0B0492;
    public static final int RES_7F0B0500 = 2131428608;
    public static final int RES_7F0B0649;
    public static final int RES_7F0B073B;

    static {
      // Each blank final declared above must be assigned here exactly once. A field left out, or
      // assigned both here and at its declaration, is a compile error. No line reads another
      // field, so the order of these assignments does not matter. If code that runs during Ids2's
      // own initialization, such as a cycle of static initializers, reads one of these fields
      // before its line has run, it gets 0. The fields with an initializer never show 0, and no id
      // in this class is 0.
      RES_7F0B0493 = 2131428499;
      RES_7F0B073C = 2131429180;
      RES_7F0B012C = 2131427628;
      RES_7F0B0494 = 2131428500;
      RES_7F0B073D = 2131429181;
      RES_7F0B073E = 2131429182;
      RES_7F0B0683 = 2131428995;
      RES_7F0B073F = 2131429183;
      RES_7F0B0497 = 2131428503;
      RES_7F0B0684 = 2131428996;
      RES_7F0B0498 = 2131428504;
      RES_7F0B0499 = 2131428505;
      RES_7F0B049A = 2131428506;
      RES_7F0B076E = 2131429230;
      RES_7F0B04CA = 2131428554;
      RES_7F0B0161 = 2131427681;
      RES_7F0B04CC = 2131428556;
      RES_7F0B04CD = 2131428557;
      RES_7F0B04CE = 2131428558;
      RES_7F0B0176 = 2131427702;
      RES_7F0B025F = 2131427935;
      RES_7F0B04CF = 2131428559;
      RES_7F0B04D3 = 2131428563;
      RES_7F0B04D4 = 2131428564;
      RES_7F0B04D5 = 2131428565;
      RES_7F0B0181 = 2131427713;
      RES_7F0B04D6 = 2131428566;
      RES_7F0B07E2 = 2131429346;
      RES_7F0B04D7 = 2131428567;
      RES_7F0B04D8 = 2131428568;
      RES_7F0B04DB = 2131428571;
      RES_7F0B04DC = 2131428572;
      RES_7F0B04DD = 2131428573;
      RES_7F0B04DE = 2131428574;
      RES_7F0B05EF = 2131428847;
      RES_7F0B04DF = 2131428575;
      RES_7F0B01A7 = 2131427751;
      RES_7F0B04E2 = 2131428578;
      RES_7F0B01A9 = 2131427753;
      RES_7F0B04E4 = 2131428580;
      RES_7F0B01AA = 2131427754;
      RES_7F0B04E5 = 2131428581;
      RES_7F0B04E6 = 2131428582;
      RES_7F0B04E7 = 2131428583;
      RES_7F0B04E8 = 2131428584;
      RES_7F0B0488 = 2131428488;
      RES_7F0B0489 = 2131428489;
      RES_7F0B04F0 = 2131428592;
      RES_7F0B048A = 2131428490;
      RES_7F0B04F1 = 2131428593;
      RES_7F0B048B = 2131428491;
      RES_7F0B04F2 = 2131428594;
      RES_7F0B048C = 2131428492;
      RES_7F0B04F3 = 2131428595;
      RES_7F0B048D = 2131428493;
      RES_7F0B04F4 = 2131428596;
      RES_7F0B048E = 2131428494;
      RES_7F0B04F5 = 2131428597;
      RES_7F0B048F = 2131428495;
      RES_7F0B0729 = 2131429161;
      RES_7F0B0490 = 2131428496;
      RES_7F0B0491 = 2131428497;
      RES_7F0B073A = 2131429178;
      RES_7F0B0492 = 2131428498;
      RES_7F0B0649 = 2131428937;
      RES_7F0B073B = 2131429179;
    }

    /**
     * All members are static. The private constructor keeps this holder from being instantiated,
     * here and in the other nested classes.
     */
    private Ids2() {}
  }

  /**
   * Ids here share the top 16 bits 0x7F0C, so the base is 0x7F0C0000 = 2131492864. For example,
   * RES_7F0C0052 = 2131492864 + 0x52 (82) = 2131492946. Keep each new value equal to the base plus
   * the hex suffix of its name. Declarations jump from 0x0068 back to 0x0001, and no code here
   * relies on their order. The entries are not contiguous, for instance 0x0064 to 0x0066 have no
   * constant.
   */
  public static final class Layouts {
    public static final int RES_7F0C0052 = 2131492946;
    public static final int RES_7F0C0053 = 2131492947;
    public static final int RES_7F0C0054 = 2131492948;
    public static final int RES_7F0C0055 = 2131492949;
    public static final int RES_7F0C0056 = 2131492950;
    public static final int RES_7F0C0057 = 2131492951;
    public static final int RES_7F0C0058 = 2131492952;
    public static final int RES_7F0C0059 = 2131492953;
    public static final int RES_7F0C005A = 2131492954;
    public static final int RES_7F0C005B = 2131492955;
    /**
     * This is a blank final, like the ones in Ids2. The static block below sets it, so readers
     * load it at run time and cannot use it as a case label. The other fields in Layouts are
     * inlined constants.
     */
    public static final int RES_7F0C005C;
    public static final int RES_7F0C005D = 2131492957;
    public static final int RES_7F0C005E = 2131492958;
    public static final int RES_7F0C005F = 2131492959;
    public static final int RES_7F0C0060 = 2131492960;
    public static final int RES_7F0C0061 = 2131492961;
    public static final int RES_7F0C0062 = 2131492962;
    public static final int RES_7F0C0063 = 2131492963;
    public static final int RES_7F0C0067 = 2131492967;
    public static final int RES_7F0C0068 = 2131492968;
    public static final int RES_7F0C0001 = 2131492865;
    public static final int RES_7F0C0002 = 2131492866;
    public static final int RES_7F0C0009;
    public static final int RES_7F0C000A = 2131492874;
    public static final int RES_7F0C000B = 2131492875;
    public static final int RES_7F0C003A = 2131492922;
    public static final int RES_7F0C003C = 2131492924;
    public static final int RES_7F0C003D = 2131492925;
    public static final int RES_7F0C003F = 2131492927;
    public static final int RES_7F0C0041 = 2131492929;
    public static final int RES_7F0C0042 = 2131492930;
    public static final int RES_7F0C0043 = 2131492931;
    public static final int RES_7F0C0044 = 2131492932;
    public static final int RES_7F0C0045 = 2131492933;
    public static final int RES_7F0C0046 = 2131492934;
    public static final int RES_7F0C0047 = 2131492935;
    public static final int RES_7F0C0048 = 2131492936;
    public static final int RES_7F0C0049 = 2131492937;
    public static final int RES_7F0C004A = 2131492938;
    public static final int RES_7F0C004B = 2131492939;
    public static final int RES_7F0C004C = 2131492940;
    public static final int RES_7F0C004D = 2131492941;
    public static final int RES_7F0C004E = 2131492942;
    public static final int RES_7F0C004F = 2131492943;
    public static final int RES_7F0C0050;
    public static final int RES_7F0C0051 = 2131492945;

    static {
      // There is one assignment for each blank final declared above. Each must appear exactly
      // once, or the class does not compile. A read of these three during Layouts' own
      // initialization, before this block has run, sees 0.
      RES_7F0C005C = 2131492956;
      RES_7F0C0009 = 2131492873;
      RES_7F0C0050 = 2131492944;
    }

    /**
     * This class is only a holder, so it has no instances.
     */
    private Layouts() {}
  }

  /**
   * Ids here share the top 16 bits 0x7F0D, so the base is 0x7F0D0000 = 2131558400. The entries run
   * without gaps from 0x0000 to 0x000A, so the last one is 2131558400 + 10 = 2131558410. Every
   * field has an initializer, so all of them are compile-time constants. Callers inline them and
   * keep the old numbers until recompiled if one changes. Reading them never initializes this
   * class, and they can be used as switch case labels.
   */
  public static final class Mipmaps {
    public static final int RES_7F0D0000 = 2131558400;
    public static final int RES_7F0D0001 = 2131558401;
    public static final int RES_7F0D0002 = 2131558402;
    public static final int RES_7F0D0003 = 2131558403;
    public static final int RES_7F0D0004 = 2131558404;
    public static final int RES_7F0D0005 = 2131558405;
    public static final int RES_7F0D0006 = 2131558406;
    public static final int RES_7F0D0007 = 2131558407;
    public static final int RES_7F0D0008 = 2131558408;
    public static final int RES_7F0D0009 = 2131558409;
    public static final int RES_7F0D000A = 2131558410;

    /**
     * This class is only a holder, so it has no instances.
     */
    private Mipmaps() {}
  }

  /**
   * Ids here share the top 16 bits 0x7F0E, so the base is 0x7F0E0000 = 2131623936. For example,
   * RES_7F0E01C9 = 2131623936 + 0x1C9 (457) = 2131624393. The declarations interleave a low range
   * (0x0000 to 0x003D) with a high one (0x018C to 0x0209). That interleaving has no effect on the
   * values. Keep each value equal to the base plus its hex suffix.
   */
  public static final class Strings {
    public static final int RES_7F0E001A = 2131623962;
    /**
     * This is a blank final, set in the static block below. Unlike its neighbours that have an
     * initializer, it is read at run time and triggers initialization of Strings. It cannot be a
     * switch case label.
     */
    public static final int RES_7F0E01C7;
    public static final int RES_7F0E001B = 2131623963;
    public static final int RES_7F0E01C8;
    public static final int RES_7F0E002E = 2131623982;
    public static final int RES_7F0E01C9 = 2131624393;
    public static final int RES_7F0E002F;
    public static final int RES_7F0E01CA;
    public static final int RES_7F0E0030;
    public static final int RES_7F0E01CB;
    public static final int RES_7F0E0031;
    public static final int RES_7F0E01CC = 2131624396;
    public static final int RES_7F0E0032;
    public static final int RES_7F0E01CD = 2131624397;
    public static final int RES_7F0E0033;
    public static final int RES_7F0E01CE = 2131624398;
    public static final int RES_7F0E0034;
    public static final int RES_7F0E01CF = 2131624399;
    public static final int RES_7F0E0035 = 2131623989;
    public static final int RES_7F0E01D0 = 2131624400;
    public static final int RES_7F0E0036;
    public static final int RES_7F0E01D1;
    public static final int RES_7F0E0037;
    public static final int RES_7F0E01D2;
    public static final int RES_7F0E0038;
    public static final int RES_7F0E01D6 = 2131624406;
    public static final int RES_7F0E0039;
    public static final int RES_7F0E01D7 = 2131624407;
    public static final int RES_7F0E003A;
    public static final int RES_7F0E01DE = 2131624414;
    public static final int RES_7F0E003B;
    public static final int RES_7F0E01DF = 2131624415;
    public static final int RES_7F0E003C;
    public static final int RES_7F0E01E3 = 2131624419;
    public static final int RES_7F0E003D;
    public static final int RES_7F0E01E4 = 2131624420;
    public static final int RES_7F0E018C = 2131624332;
    public static final int RES_7F0E01F6 = 2131624438;
    public static final int RES_7F0E018D = 2131624333;
    public static final int RES_7F0E01F7 = 2131624439;
    public static final int RES_7F0E018E = 2131624334;
    public static final int RES_7F0E01F8 = 2131624440;
    public static final int RES_7F0E018F = 2131624335;
    public static final int RES_7F0E01FA = 2131624442;
    public static final int RES_7F0E0190 = 2131624336;
    public static final int RES_7F0E01FB = 2131624443;
    public static final int RES_7F0E0191 = 2131624337;
    public static final int RES_7F0E01FC = 2131624444;
    public static final int RES_7F0E0192 = 2131624338;
    public static final int RES_7F0E01FD = 2131624445;
    public static final int RES_7F0E0193 = 2131624339;
    public static final int RES_7F0E01FE = 2131624446;
    public static final int RES_7F0E0000 = 2131623936;
    public static final int RES_7F0E0194;
    public static final int RES_7F0E01FF = 2131624447;
    public static final int RES_7F0E0001 = 2131623937;
    public static final int RES_7F0E0195;
    public static final int RES_7F0E0200 = 2131624448;
    public static final int RES_7F0E0002 = 2131623938;
    public static final int RES_7F0E0196;
    public static final int RES_7F0E0201 = 2131624449;
    public static final int RES_7F0E0003 = 2131623939;
    public static final int RES_7F0E0197 = 2131624343;
    public static final int RES_7F0E0202 = 2131624450;
    public static final int RES_7F0E0004 = 2131623940;
    public static final int RES_7F0E0198;
    public static final int RES_7F0E0203 = 2131624451;
    public static final int RES_7F0E0005 = 2131623941;
    public static final int RES_7F0E0199;
    public static final int RES_7F0E0204 = 2131624452;
    public static final int RES_7F0E0006 = 2131623942;
    public static final int RES_7F0E019A;
    public static final int RES_7F0E0205 = 2131624453;
    public static final int RES_7F0E0007 = 2131623943;
    public static final int RES_7F0E019B;
    public static final int RES_7F0E0206 = 2131624454;
    public static final int RES_7F0E0008 = 2131623944;
    public static final int RES_7F0E019C = 2131624348;
    public static final int RES_7F0E0207 = 2131624455;
    public static final int RES_7F0E0009 = 2131623945;
    public static final int RES_7F0E01B6 = 2131624374;
    public static final int RES_7F0E0208 = 2131624456;
    public static final int RES_7F0E000A = 2131623946;
    public static final int RES_7F0E01B7 = 2131624375;
    public static final int RES_7F0E0209 = 2131624457;
    public static final int RES_7F0E000B = 2131623947;
    public static final int RES_7F0E01B8 = 2131624376;
    public static final int RES_7F0E000C = 2131623948;
    public static final int RES_7F0E01B9 = 2131624377;
    public static final int RES_7F0E000D = 2131623949;
    public static final int RES_7F0E01BA = 2131624378;
    public static final int RES_7F0E000E = 2131623950;
    public static final int RES_7F0E01BB = 2131624379;
    public static final int RES_7F0E000F = 2131623951;
    public static final int RES_7F0E01BC;
    public static final int RES_7F0E0010 = 2131623952;
    public static final int RES_7F0E01BD;
    public static final int RES_7F0E0011 = 2131623953;
    public static final int RES_7F0E01BE = 2131624382;
    public static final int RES_7F0E0012 = 2131623954;
    public static final int RES_7F0E01BF;
    public static final int RES_7F0E0013 = 2131623955;
    public static final int RES_7F0E01C0 = 2131624384;
    public static final int RES_7F0E0014 = 2131623956;
    public static final int RES_7F0E01C1;
    public static final int RES_7F0E0015 = 2131623957;
    public static final int RES_7F0E01C2 = 2131624386;
    public static final int RES_7F0E0016 = 2131623958;
    public static final int RES_7F0E01C3 = 2131624387;
    public static final int RES_7F0E0017 = 2131623959;
    public static final int RES_7F0E01C4;
    public static final int RES_7F0E0018 = 2131623960;
    public static final int RES_7F0E01C5;
    public static final int RES_7F0E0019 = 2131623961;
    public static final int RES_7F0E01C6;

    static {
      // Every blank final in Strings gets its single assignment here. Missing one, or assigning
      // one twice, is a compile error. No assignment depends on another, so the order is free.
      // Until this block has run, these fields read as 0.
      RES_7F0E01C7 = 2131624391;
      RES_7F0E01C8 = 2131624392;
      RES_7F0E002F = 2131623983;
      RES_7F0E01CA = 2131624394;
      RES_7F0E0030 = 2131623984;
      RES_7F0E01CB = 2131624395;
      RES_7F0E0031 = 2131623985;
      RES_7F0E0032 = 2131623986;
      RES_7F0E0033 = 2131623987;
      RES_7F0E0034 = 2131623988;
      RES_7F0E0036 = 2131623990;
      RES_7F0E01D1 = 2131624401;
      RES_7F0E0037 = 2131623991;
      RES_7F0E01D2 = 2131624402;
      RES_7F0E0038 = 2131623992;
      RES_7F0E0039 = 2131623993;
      RES_7F0E003A = 2131623994;
      RES_7F0E003B = 2131623995;
      RES_7F0E003C = 2131623996;
      RES_7F0E003D = 2131623997;
      RES_7F0E0194 = 2131624340;
      RES_7F0E0195 = 2131624341;
      RES_7F0E0196 = 2131624342;
      RES_7F0E0198 = 2131624344;
      RES_7F0E0199 = 2131624345;
      RES_7F0E019A = 2131624346;
      RES_7F0E019B = 2131624347;
      RES_7F0E01BC = 2131624380;
      RES_7F0E01BD = 2131624381;
      RES_7F0E01BF = 2131624383;
      RES_7F0E01C1 = 2131624385;
      RES_7F0E01C4 = 2131624388;
      RES_7F0E01C5 = 2131624389;
      RES_7F0E01C6 = 2131624390;
    }

    /**
     * This class is only a holder, so it has no instances.
     */
    private Strings() {}
  }

  /**
   * The single id here has top 16 bits 0x7F10 and an entry part of 0. The whole value is therefore
   * the base itself, 0x7F100000 = 2131755008. Even with a zero low half, the id is not 0.
   */
  public static final class Xmls {
    /**
     * This is the only member of Xmls, and it is a blank final. Every read therefore goes through
     * the field at run time and first runs the static block below. Adding an initializer here
     * would make callers inline the number instead.
     */
    public static final int RES_7F100000;

    static {
      // This is the only assignment, and it must stay the only one. Any code that reads
      // RES_7F100000 while Xmls is still being initialized sees 0.
      RES_7F100000 = 2131755008;
    }

    /**
     * This class is only a holder, so it has no instances.
     */
    private Xmls() {}
  }

// Nested holders of string and style resource identifiers.
    /**
     * Each value is 0x7f12 in the upper 16 bits plus an entry number in the lower 16, and the hex
     * suffix of the field name is that same value. For example, id_7f12000b is 0x7f120000
     * (2131886080) + 0x0b (11) = 2131886091. Nothing checks this, so a new or edited entry must
     * keep its name and value in step by hand.
     */
    public static final class StringIds {
        /**
         * Fields are listed in ascending order of value, which keeps gaps and accidental
         * duplicates easy to see. These are compile-time constants, so javac copies the number
         * into every class that reads it. Changing a value here does not reach callers until they
         * are recompiled.
         */
        public static final int id_7f12000b = 2131886091;

        public static final int id_7f12000c = 2131886092;

        public static final int id_7f12000d = 2131886093;

        public static final int id_7f12000e = 2131886094;

        public static final int id_7f12000f = 2131886095;

        public static final int id_7f120010 = 2131886096;

        public static final int id_7f120011 = 2131886097;

        public static final int id_7f120012 = 2131886098;

        public static final int id_7f120013 = 2131886099;

        public static final int id_7f120014 = 2131886100;

        public static final int id_7f120015 = 2131886101;

        public static final int id_7f120016 = 2131886102;

        public static final int id_7f120017 = 2131886103;

        public static final int id_7f120018 = 2131886104;

        public static final int id_7f120019 = 2131886105;

        public static final int id_7f12001a = 2131886106;

        public static final int id_7f12001b = 2131886107;

        public static final int id_7f12001c = 2131886108;

        public static final int id_7f12001d = 2131886109;

        public static final int id_7f12001e = 2131886110;

        public static final int id_7f12001f = 2131886111;

        public static final int id_7f120020 = 2131886112;

        public static final int id_7f120021 = 2131886113;

        public static final int id_7f120022 = 2131886114;

        public static final int id_7f120023 = 2131886115;

        public static final int id_7f120024 = 2131886116;

        public static final int id_7f120025 = 2131886117;

        /**
         * Entry numbers are not contiguous. 0x7f120025 (2131886117) is followed by 0x7f12003a
         * (2131886138), which is 21 higher. Never derive an identifier by adding an offset to a
         * neighbour; refer to the named field.
         */
        public static final int id_7f12003a = 2131886138;

        public static final int id_7f120050 = 2131886160;

        public static final int id_7f120051 = 2131886161;

        public static final int id_7f12005e = 2131886174;

        public static final int id_7f12005f = 2131886175;

        public static final int id_7f120060 = 2131886176;

        public static final int id_7f120062 = 2131886178;

        public static final int id_7f120064 = 2131886180;

        public static final int id_7f120121 = 2131886369;

        public static final int id_7f120125 = 2131886373;

        public static final int id_7f120127 = 2131886375;

        public static final int id_7f120128 = 2131886376;

        public static final int id_7f120179 = 2131886457;

        public static final int id_7f12017d = 2131886461;

        public static final int id_7f1201a6 = 2131886502;

        public static final int id_7f1201d6 = 2131886550;

        public static final int id_7f1201d7 = 2131886551;

        public static final int id_7f1201d8 = 2131886552;

        public static final int id_7f1201d9 = 2131886553;

        public static final int id_7f1201da = 2131886554;

        public static final int id_7f1201db = 2131886555;

        public static final int id_7f1201dc = 2131886556;

        public static final int id_7f1201dd = 2131886557;

        public static final int id_7f1201de = 2131886558;

        public static final int id_7f1201df = 2131886559;

        public static final int id_7f1201e0 = 2131886560;

        public static final int id_7f1201e1 = 2131886561;

        public static final int id_7f1201e2 = 2131886562;

        public static final int id_7f1201e3 = 2131886563;

        public static final int id_7f1201e4 = 2131886564;

        public static final int id_7f1201e5 = 2131886565;

        public static final int id_7f1201e6 = 2131886566;

        public static final int id_7f1201e7 = 2131886567;

        public static final int id_7f1201e8 = 2131886568;

        public static final int id_7f1201e9 = 2131886569;

        public static final int id_7f1201ea = 2131886570;

        public static final int id_7f1201eb = 2131886571;

        public static final int id_7f1201ec = 2131886572;

        public static final int id_7f1201ed = 2131886573;

        public static final int id_7f1201ee = 2131886574;

        /**
         * Three entry numbers, 0x1ef to 0x1f1, are skipped between id_7f1201ee and this field.
         * Each run of consecutive values here is only a local pattern.
         */
        public static final int id_7f1201f2 = 2131886578;

        public static final int id_7f1201f3 = 2131886579;

        public static final int id_7f1201f4 = 2131886580;

        public static final int id_7f1201f5 = 2131886581;

        public static final int id_7f1201f6 = 2131886582;

        public static final int id_7f1201f7 = 2131886583;

        public static final int id_7f1201f8 = 2131886584;

        public static final int id_7f1201f9 = 2131886585;

        public static final int id_7f1201fa = 2131886586;

        public static final int id_7f1201fb = 2131886587;

        public static final int id_7f1201fc = 2131886588;

        public static final int id_7f1201fd = 2131886589;

        public static final int id_7f1201fe = 2131886590;

        public static final int id_7f1201ff = 2131886591;

        public static final int id_7f120200 = 2131886592;

        public static final int id_7f120201 = 2131886593;

        public static final int id_7f120202 = 2131886594;

        public static final int id_7f120203 = 2131886595;

        public static final int id_7f120204 = 2131886596;

        public static final int id_7f120205 = 2131886597;

        public static final int id_7f12023b = 2131886651;

        public static final int id_7f12023c = 2131886652;

        public static final int id_7f12023d = 2131886653;

        public static final int id_7f12023e = 2131886654;

        public static final int id_7f12023f = 2131886655;

        public static final int id_7f120240 = 2131886656;

        public static final int id_7f120241 = 2131886657;

        public static final int id_7f120242 = 2131886658;

        public static final int id_7f120243 = 2131886659;

        public static final int id_7f120244 = 2131886660;

        public static final int id_7f120245 = 2131886661;

        public static final int id_7f120246 = 2131886662;

        public static final int id_7f120247 = 2131886663;

        public static final int id_7f120248 = 2131886664;

        public static final int id_7f120249 = 2131886665;

        public static final int id_7f12024a = 2131886666;

        public static final int id_7f12024b = 2131886667;

        public static final int id_7f12024c = 2131886668;

        public static final int id_7f12024d = 2131886669;

        public static final int id_7f12024e = 2131886670;

        public static final int id_7f12024f = 2131886671;

        public static final int id_7f120250 = 2131886672;

        public static final int id_7f120251 = 2131886673;

        public static final int id_7f120252 = 2131886674;

        public static final int id_7f120253 = 2131886675;

        public static final int id_7f120254 = 2131886676;

        public static final int id_7f120255 = 2131886677;

        public static final int id_7f120256 = 2131886678;

        public static final int id_7f120257 = 2131886679;

        public static final int id_7f120258 = 2131886680;

        public static final int id_7f120259 = 2131886681;

        public static final int id_7f12025a = 2131886682;

        public static final int id_7f12025b = 2131886683;

        public static final int id_7f12025c = 2131886684;

        public static final int id_7f12025d = 2131886685;

        public static final int id_7f12025e = 2131886686;

        public static final int id_7f120277 = 2131886711;

        public static final int id_7f120278 = 2131886712;

        public static final int id_7f120279 = 2131886713;

        public static final int id_7f12027a = 2131886714;

        public static final int id_7f12027b = 2131886715;

        public static final int id_7f1202c7 = 2131886791;

        /**
         * This is the highest string value: 0x318 = 792, so 2131886080 + 792 = 2131886872. With
         * the upper half fixed at 0x7f12, the largest possible value is 0x7f12ffff = 2131951615.
         * That is one below the style base, so string and style values cannot collide.
         */
        public static final int id_7f120318 = 2131886872;

        /**
         * Keeps the holder from being instantiated outside this class, so its fields are only
         * reached statically.
         */
        private StringIds() {
        }
    }
    /**
     * Same layout as the string holder, with 0x7f13 in the upper half. The base 0x7f130000 =
     * 2131951616 is exactly 65536 (0x10000) above the string base. For example, id_7f130020 is
     * 2131951616 + 0x20 (32) = 2131951648.
     */
    public static final class StyleIds {
        /**
         * As with the string holder, values ascend and the field name's hex suffix equals the
         * value. These are compile-time constants, so callers that read them must be recompiled
         * after any change.
         */
        public static final int id_7f130020 = 2131951648;

        public static final int id_7f130021 = 2131951649;

        public static final int id_7f130022 = 2131951650;

        public static final int id_7f130023 = 2131951651;

        public static final int id_7f130024 = 2131951652;

        public static final int id_7f130025 = 2131951653;

        public static final int id_7f130026 = 2131951654;

        public static final int id_7f130027 = 2131951655;

        public static final int id_7f130028 = 2131951656;

        public static final int id_7f130029 = 2131951657;

        public static final int id_7f13002a = 2131951658;

        public static final int id_7f13002b = 2131951659;

        public static final int id_7f13002c = 2131951660;

        public static final int id_7f13002d = 2131951661;

        public static final int id_7f13002e = 2131951662;

        public static final int id_7f13002f = 2131951663;

        public static final int id_7f130030 = 2131951664;

        public static final int id_7f130031 = 2131951665;

        public static final int id_7f130032 = 2131951666;

        public static final int id_7f130033 = 2131951667;

        public static final int id_7f130034 = 2131951668;

        public static final int id_7f130035 = 2131951669;

        public static final int id_7f130036 = 2131951670;

        public static final int id_7f130037 = 2131951671;

        public static final int id_7f130052 = 2131951698;

        public static final int id_7f130053 = 2131951699;

        public static final int id_7f130054 = 2131951700;

        public static final int id_7f130055 = 2131951701;

        public static final int id_7f130056 = 2131951702;

        public static final int id_7f130057 = 2131951703;

        public static final int id_7f130058 = 2131951704;

        public static final int id_7f130059 = 2131951705;

        public static final int id_7f13005a = 2131951706;

        public static final int id_7f13005b = 2131951707;

        public static final int id_7f130077 = 2131951735;

        public static final int id_7f13007b = 2131951739;

        public static final int id_7f13007c = 2131951740;

        public static final int id_7f13007d = 2131951741;

        public static final int id_7f13007e = 2131951742;

        public static final int id_7f13007f = 2131951743;

        public static final int id_7f130080 = 2131951744;

        public static final int id_7f130081 = 2131951745;

        public static final int id_7f130082 = 2131951746;

        public static final int id_7f130083 = 2131951747;

        public static final int id_7f130084 = 2131951748;

        public static final int id_7f130085 = 2131951749;

        public static final int id_7f130086 = 2131951750;

        public static final int id_7f130087 = 2131951751;

        public static final int id_7f130088 = 2131951752;

        public static final int id_7f130089 = 2131951753;

        public static final int id_7f13008a = 2131951754;

        public static final int id_7f13008b = 2131951755;

        public static final int id_7f13008c = 2131951756;

        public static final int id_7f13008d = 2131951757;

        public static final int id_7f13008e = 2131951758;

        public static final int id_7f13008f = 2131951759;

        public static final int id_7f130090 = 2131951760;

        public static final int id_7f130091 = 2131951761;

        public static final int id_7f130092 = 2131951762;

        public static final int id_7f130093 = 2131951763;

        public static final int id_7f130094 = 2131951764;

        public static final int id_7f130095 = 2131951765;

        public static final int id_7f130096 = 2131951766;

        public static final int id_7f130097 = 2131951767;

        public static final int id_7f130098 = 2131951768;

        public static final int id_7f130099 = 2131951769;

        public static final int id_7f13009a = 2131951770;

        public static final int id_7f13009b = 2131951771;

        public static final int id_7f13009c = 2131951772;

        public static final int id_7f1300a5 = 2131951781;

        public static final int id_7f1300a6 = 2131951782;

        public static final int id_7f1300a7 = 2131951783;

        public static final int id_7f1300bc = 2131951804;

        public static final int id_7f1300bd = 2131951805;

        public static final int id_7f1300be = 2131951806;

        public static final int id_7f1300bf = 2131951807;

        public static final int id_7f1300c0 = 2131951808;

        public static final int id_7f1300c1 = 2131951809;

        public static final int id_7f1300c2 = 2131951810;

        public static final int id_7f1300c3 = 2131951811;

        public static final int id_7f1300c4 = 2131951812;

        public static final int id_7f1300c5 = 2131951813;

        public static final int id_7f1300c6 = 2131951814;

        public static final int id_7f1300c7 = 2131951815;

        public static final int id_7f1300c8 = 2131951816;

        public static final int id_7f1300c9 = 2131951817;

        public static final int id_7f1300ca = 2131951818;

        public static final int id_7f1300cb = 2131951819;

        public static final int id_7f1300cc = 2131951820;

        public static final int id_7f1300cd = 2131951821;

        public static final int id_7f1300ce = 2131951822;

        public static final int id_7f1300cf = 2131951823;

        public static final int id_7f1300d0 = 2131951824;

        public static final int id_7f1300d1 = 2131951825;

        public static final int id_7f1300d2 = 2131951826;

        public static final int id_7f1300d3 = 2131951827;

        public static final int id_7f1300f0 = 2131951856;

        public static final int id_7f1300f1 = 2131951857;

        public static final int id_7f1300f2 = 2131951858;

        public static final int id_7f1300f3 = 2131951859;

        public static final int id_7f1300f4 = 2131951860;

        public static final int id_7f1300f5 = 2131951861;

        public static final int id_7f1300f6 = 2131951862;

        public static final int id_7f1300f7 = 2131951863;

        public static final int id_7f1300f8 = 2131951864;

        public static final int id_7f1300f9 = 2131951865;

        public static final int id_7f1300fa = 2131951866;

        public static final int id_7f1300fb = 2131951867;

        public static final int id_7f1300fc = 2131951868;

        public static final int id_7f1300fd = 2131951869;

        public static final int id_7f1300fe = 2131951870;

        public static final int id_7f1300ff = 2131951871;

        public static final int id_7f130100 = 2131951872;

        public static final int id_7f130101 = 2131951873;

        public static final int id_7f130102 = 2131951874;

        public static final int id_7f130103 = 2131951875;

        public static final int id_7f130104 = 2131951876;

        public static final int id_7f130105 = 2131951877;

        public static final int id_7f130106 = 2131951878;

        public static final int id_7f130107 = 2131951879;

        public static final int id_7f130181 = 2131952001;

        public static final int id_7f130182 = 2131952002;

        /**
         * Entry 0x183 is absent between id_7f130182 and this field. Entries 0x279, 0x2e6 and 0x452
         * are also absent further down, so adjacent fields can differ by more than one.
         */
        public static final int id_7f130184 = 2131952004;

        public static final int id_7f130185 = 2131952005;

        public static final int id_7f130186 = 2131952006;

        public static final int id_7f130187 = 2131952007;

        public static final int id_7f130188 = 2131952008;

        public static final int id_7f130189 = 2131952009;

        public static final int id_7f13019b = 2131952027;

        public static final int id_7f13019c = 2131952028;

        public static final int id_7f13019d = 2131952029;

        public static final int id_7f13019e = 2131952030;

        public static final int id_7f13019f = 2131952031;

        public static final int id_7f1301a0 = 2131952032;

        public static final int id_7f1301a1 = 2131952033;

        public static final int id_7f1301a2 = 2131952034;

        public static final int id_7f1301a3 = 2131952035;

        public static final int id_7f1301a4 = 2131952036;

        public static final int id_7f1301a5 = 2131952037;

        public static final int id_7f1301a6 = 2131952038;

        public static final int id_7f1301a7 = 2131952039;

        public static final int id_7f1301a8 = 2131952040;

        public static final int id_7f1301e5 = 2131952101;

        public static final int id_7f1301e6 = 2131952102;

        public static final int id_7f1301e7 = 2131952103;

        public static final int id_7f1301e8 = 2131952104;

        public static final int id_7f1301e9 = 2131952105;

        public static final int id_7f1301ea = 2131952106;

        public static final int id_7f1301eb = 2131952107;

        public static final int id_7f1301ec = 2131952108;

        public static final int id_7f1301ed = 2131952109;

        public static final int id_7f1301ee = 2131952110;

        public static final int id_7f1301ef = 2131952111;

        public static final int id_7f1301fb = 2131952123;

        public static final int id_7f1301fc = 2131952124;

        public static final int id_7f1301fd = 2131952125;

        public static final int id_7f1301fe = 2131952126;

        public static final int id_7f1301ff = 2131952127;

        public static final int id_7f130200 = 2131952128;

        public static final int id_7f130201 = 2131952129;

        public static final int id_7f130202 = 2131952130;

        public static final int id_7f130203 = 2131952131;

        public static final int id_7f130204 = 2131952132;

        public static final int id_7f13021c = 2131952156;

        public static final int id_7f13021d = 2131952157;

        public static final int id_7f13021e = 2131952158;

        public static final int id_7f130236 = 2131952182;

        public static final int id_7f130237 = 2131952183;

        public static final int id_7f130238 = 2131952184;

        public static final int id_7f130239 = 2131952185;

        public static final int id_7f13023a = 2131952186;

        public static final int id_7f13023b = 2131952187;

        public static final int id_7f13023c = 2131952188;

        public static final int id_7f13023d = 2131952189;

        public static final int id_7f13023e = 2131952190;

        public static final int id_7f13023f = 2131952191;

        public static final int id_7f130240 = 2131952192;

        public static final int id_7f130241 = 2131952193;

        public static final int id_7f130242 = 2131952194;

        public static final int id_7f130243 = 2131952195;

        public static final int id_7f130244 = 2131952196;

        public static final int id_7f130245 = 2131952197;

        public static final int id_7f130246 = 2131952198;

        public static final int id_7f130247 = 2131952199;

        public static final int id_7f130248 = 2131952200;

        public static final int id_7f130249 = 2131952201;

        public static final int id_7f13024a = 2131952202;

        public static final int id_7f13024b = 2131952203;

        public static final int id_7f13024c = 2131952204;

        public static final int id_7f13024d = 2131952205;

        public static final int id_7f13026f = 2131952239;

        public static final int id_7f130270 = 2131952240;

        public static final int id_7f130271 = 2131952241;

        public static final int id_7f130272 = 2131952242;

        public static final int id_7f130273 = 2131952243;

        public static final int id_7f130274 = 2131952244;

        public static final int id_7f130275 = 2131952245;

        public static final int id_7f130276 = 2131952246;

        public static final int id_7f130277 = 2131952247;

        public static final int id_7f130278 = 2131952248;

        public static final int id_7f13027a = 2131952250;

        public static final int id_7f13027b = 2131952251;

        public static final int id_7f13027c = 2131952252;

        public static final int id_7f13027d = 2131952253;

        public static final int id_7f13027e = 2131952254;

        public static final int id_7f13027f = 2131952255;

        public static final int id_7f130280 = 2131952256;

        public static final int id_7f130281 = 2131952257;

        public static final int id_7f130282 = 2131952258;

        public static final int id_7f130283 = 2131952259;

        public static final int id_7f130284 = 2131952260;

        public static final int id_7f130285 = 2131952261;

        public static final int id_7f130286 = 2131952262;

        public static final int id_7f1302b2 = 2131952306;

        public static final int id_7f1302b3 = 2131952307;

        public static final int id_7f1302b4 = 2131952308;

        public static final int id_7f1302b5 = 2131952309;

        public static final int id_7f1302b6 = 2131952310;

        public static final int id_7f1302b7 = 2131952311;

        public static final int id_7f1302b8 = 2131952312;

        public static final int id_7f1302b9 = 2131952313;

        public static final int id_7f1302ba = 2131952314;

        public static final int id_7f1302bb = 2131952315;

        public static final int id_7f1302bc = 2131952316;

        public static final int id_7f1302bd = 2131952317;

        public static final int id_7f1302be = 2131952318;

        public static final int id_7f1302bf = 2131952319;

        public static final int id_7f1302c0 = 2131952320;

        public static final int id_7f1302c1 = 2131952321;

        public static final int id_7f1302c2 = 2131952322;

        public static final int id_7f1302c3 = 2131952323;

        public static final int id_7f1302c4 = 2131952324;

        public static final int id_7f1302c5 = 2131952325;

        public static final int id_7f1302c6 = 2131952326;

        public static final int id_7f1302c7 = 2131952327;

        public static final int id_7f1302c8 = 2131952328;

        public static final int id_7f1302c9 = 2131952329;

        public static final int id_7f1302e5 = 2131952357;

        public static final int id_7f1302e7 = 2131952359;

        public static final int id_7f1302e8 = 2131952360;

        public static final int id_7f1302e9 = 2131952361;

        public static final int id_7f1302ea = 2131952362;

        public static final int id_7f1302eb = 2131952363;

        public static final int id_7f1302ec = 2131952364;

        public static final int id_7f1302ed = 2131952365;

        public static final int id_7f1302ee = 2131952366;

        public static final int id_7f1302ef = 2131952367;

        public static final int id_7f1302f0 = 2131952368;

        public static final int id_7f1302f1 = 2131952369;

        public static final int id_7f1302f2 = 2131952370;

        public static final int id_7f1302f3 = 2131952371;

        public static final int id_7f1302f4 = 2131952372;

        public static final int id_7f1302f5 = 2131952373;

        public static final int id_7f1302f6 = 2131952374;

        public static final int id_7f1302f7 = 2131952375;

        public static final int id_7f1302f8 = 2131952376;

        public static final int id_7f1302f9 = 2131952377;

        public static final int id_7f1302fa = 2131952378;

        public static final int id_7f130311 = 2131952401;

        public static final int id_7f130312 = 2131952402;

        public static final int id_7f130313 = 2131952403;

        public static final int id_7f130314 = 2131952404;

        public static final int id_7f130315 = 2131952405;

        public static final int id_7f130316 = 2131952406;

        public static final int id_7f130317 = 2131952407;

        public static final int id_7f130318 = 2131952408;

        public static final int id_7f130319 = 2131952409;

        public static final int id_7f13031a = 2131952410;

        public static final int id_7f13031b = 2131952411;

        public static final int id_7f13031c = 2131952412;

        public static final int id_7f13031d = 2131952413;

        public static final int id_7f13031e = 2131952414;

        public static final int id_7f13031f = 2131952415;

        public static final int id_7f130320 = 2131952416;

        public static final int id_7f130321 = 2131952417;

        public static final int id_7f130322 = 2131952418;

        public static final int id_7f130323 = 2131952419;

        public static final int id_7f130324 = 2131952420;

        public static final int id_7f130325 = 2131952421;

        public static final int id_7f130326 = 2131952422;

        public static final int id_7f130327 = 2131952423;

        public static final int id_7f130328 = 2131952424;

        public static final int id_7f130345 = 2131952453;

        public static final int id_7f130346 = 2131952454;

        public static final int id_7f130347 = 2131952455;

        public static final int id_7f130348 = 2131952456;

        public static final int id_7f130349 = 2131952457;

        public static final int id_7f13034a = 2131952458;

        public static final int id_7f13034b = 2131952459;

        public static final int id_7f13034c = 2131952460;

        public static final int id_7f13034d = 2131952461;

        public static final int id_7f13034e = 2131952462;

        public static final int id_7f13034f = 2131952463;

        public static final int id_7f130350 = 2131952464;

        public static final int id_7f130351 = 2131952465;

        public static final int id_7f130352 = 2131952466;

        public static final int id_7f130353 = 2131952467;

        public static final int id_7f130354 = 2131952468;

        public static final int id_7f130355 = 2131952469;

        public static final int id_7f130356 = 2131952470;

        public static final int id_7f130357 = 2131952471;

        public static final int id_7f130358 = 2131952472;

        public static final int id_7f130359 = 2131952473;

        public static final int id_7f13035a = 2131952474;

        public static final int id_7f13035b = 2131952475;

        public static final int id_7f13035c = 2131952476;

        public static final int id_7f130360 = 2131952480;

        public static final int id_7f130361 = 2131952481;

        public static final int id_7f130362 = 2131952482;

        public static final int id_7f13037f = 2131952511;

        public static final int id_7f130380 = 2131952512;

        public static final int id_7f130381 = 2131952513;

        public static final int id_7f130382 = 2131952514;

        public static final int id_7f130383 = 2131952515;

        public static final int id_7f130384 = 2131952516;

        public static final int id_7f130385 = 2131952517;

        public static final int id_7f130386 = 2131952518;

        public static final int id_7f130387 = 2131952519;

        public static final int id_7f130388 = 2131952520;

        public static final int id_7f130389 = 2131952521;

        public static final int id_7f13038a = 2131952522;

        public static final int id_7f13038b = 2131952523;

        public static final int id_7f13038c = 2131952524;

        public static final int id_7f13038d = 2131952525;

        public static final int id_7f13038e = 2131952526;

        public static final int id_7f13038f = 2131952527;

        public static final int id_7f130390 = 2131952528;

        public static final int id_7f130391 = 2131952529;

        public static final int id_7f130392 = 2131952530;

        public static final int id_7f130393 = 2131952531;

        public static final int id_7f130394 = 2131952532;

        public static final int id_7f130395 = 2131952533;

        public static final int id_7f130396 = 2131952534;

        public static final int id_7f1303b6 = 2131952566;

        public static final int id_7f1303b7 = 2131952567;

        public static final int id_7f1303b8 = 2131952568;

        public static final int id_7f1303b9 = 2131952569;

        public static final int id_7f1303ba = 2131952570;

        public static final int id_7f1303bb = 2131952571;

        public static final int id_7f1303bc = 2131952572;

        public static final int id_7f1303bd = 2131952573;

        public static final int id_7f1303be = 2131952574;

        public static final int id_7f1303bf = 2131952575;

        public static final int id_7f1303c0 = 2131952576;

        public static final int id_7f1303c1 = 2131952577;

        public static final int id_7f1303c2 = 2131952578;

        public static final int id_7f1303c3 = 2131952579;

        public static final int id_7f1303c4 = 2131952580;

        public static final int id_7f1303c5 = 2131952581;

        public static final int id_7f1303c6 = 2131952582;

        public static final int id_7f1303c7 = 2131952583;

        public static final int id_7f1303c8 = 2131952584;

        public static final int id_7f1303c9 = 2131952585;

        public static final int id_7f1303ca = 2131952586;

        public static final int id_7f1303e7 = 2131952615;

        public static final int id_7f1303e8 = 2131952616;

        public static final int id_7f1303e9 = 2131952617;

        public static final int id_7f1303ea = 2131952618;

        public static final int id_7f1303eb = 2131952619;

        public static final int id_7f1303ec = 2131952620;

        public static final int id_7f1303ed = 2131952621;

        public static final int id_7f1303ee = 2131952622;

        public static final int id_7f1303ef = 2131952623;

        public static final int id_7f1303f0 = 2131952624;

        public static final int id_7f1303f1 = 2131952625;

        public static final int id_7f1303f2 = 2131952626;

        public static final int id_7f1303f3 = 2131952627;

        public static final int id_7f1303f4 = 2131952628;

        public static final int id_7f1303f5 = 2131952629;

        public static final int id_7f1303f6 = 2131952630;

        public static final int id_7f1303f7 = 2131952631;

        public static final int id_7f1303f8 = 2131952632;

        public static final int id_7f1303f9 = 2131952633;

        public static final int id_7f1303fa = 2131952634;

        public static final int id_7f1303fb = 2131952635;

        public static final int id_7f1303fc = 2131952636;

        public static final int id_7f1303fd = 2131952637;

        public static final int id_7f1303fe = 2131952638;

        public static final int id_7f13041b = 2131952667;

        public static final int id_7f13041c = 2131952668;

        public static final int id_7f13041d = 2131952669;

        public static final int id_7f13041e = 2131952670;

        public static final int id_7f13041f = 2131952671;

        public static final int id_7f130420 = 2131952672;

        public static final int id_7f130421 = 2131952673;

        public static final int id_7f130422 = 2131952674;

        public static final int id_7f130423 = 2131952675;

        public static final int id_7f130424 = 2131952676;

        public static final int id_7f130425 = 2131952677;

        public static final int id_7f130426 = 2131952678;

        public static final int id_7f130427 = 2131952679;

        public static final int id_7f130428 = 2131952680;

        public static final int id_7f130429 = 2131952681;

        public static final int id_7f13042a = 2131952682;

        public static final int id_7f13042b = 2131952683;

        public static final int id_7f13042c = 2131952684;

        public static final int id_7f13042d = 2131952685;

        public static final int id_7f13042e = 2131952686;

        public static final int id_7f13042f = 2131952687;

        public static final int id_7f130430 = 2131952688;

        public static final int id_7f130431 = 2131952689;

        public static final int id_7f130432 = 2131952690;

        public static final int id_7f13044f = 2131952719;

        public static final int id_7f130450 = 2131952720;

        public static final int id_7f130451 = 2131952721;

        public static final int id_7f130453 = 2131952723;

        public static final int id_7f130454 = 2131952724;

        public static final int id_7f130455 = 2131952725;

        public static final int id_7f130456 = 2131952726;

        public static final int id_7f130457 = 2131952727;

        public static final int id_7f130458 = 2131952728;

        public static final int id_7f130459 = 2131952729;

        public static final int id_7f13045a = 2131952730;

        public static final int id_7f13045b = 2131952731;

        public static final int id_7f13045c = 2131952732;

        public static final int id_7f13045d = 2131952733;

        public static final int id_7f13045f = 2131952735;

        public static final int id_7f130461 = 2131952737;

        public static final int id_7f130463 = 2131952739;

        public static final int id_7f130466 = 2131952742;

        public static final int id_7f130483 = 2131952771;

        public static final int id_7f130484 = 2131952772;

        public static final int id_7f130485 = 2131952773;

        public static final int id_7f130486 = 2131952774;

        public static final int id_7f130487 = 2131952775;

        public static final int id_7f130488 = 2131952776;

        public static final int id_7f130489 = 2131952777;

        public static final int id_7f13048c = 2131952780;

        public static final int id_7f13048d = 2131952781;

        public static final int id_7f13048e = 2131952782;

        public static final int id_7f13048f = 2131952783;

        public static final int id_7f130490 = 2131952784;

        public static final int id_7f130491 = 2131952785;

        public static final int id_7f130492 = 2131952786;

        public static final int id_7f130493 = 2131952787;

        public static final int id_7f130494 = 2131952788;

        public static final int id_7f130498 = 2131952792;

        public static final int id_7f130499 = 2131952793;

        public static final int id_7f1304b7 = 2131952823;

        public static final int id_7f1304b8 = 2131952824;

        /**
         * This is the largest literal value: 0x4c2 = 1218, and 2131951616 + 1218 = 2131952834. It
         * stays below Integer.MAX_VALUE (2147483647). A value whose top byte were 0x80 or higher
         * would not fit as a positive int and would come out negative.
         */
        public static final int id_7f1304c2 = 2131952834;

        // Assigned in the static initializer.
        public static final int id_after_7f130107;

        /**
         * Like the field above, these are blank finals, not constant expressions. Their values are
         * read at run time rather than inlined into callers. They cannot be used as switch case
         * labels or annotation element values. Java requires each one to be assigned exactly once
         * during class initialization; a missing or repeated assignment fails to compile.
         */
        public static final int id_after_7f130182;

        public static final int id_after_7f130278;

        public static final int id_after_7f130396;

        public static final int id_second_after_7f130396;

        public static final int id_third_after_7f130396;

        public static final int id_after_7f130451;

        public static final int id_after_7f13045d;

        public static final int id_after_7f13045f;

        public static final int id_second_after_7f13045f;

        public static final int id_after_7f130461;

        public static final int id_after_7f130463;

        public static final int id_after_7f130488;

        public static final int id_second_after_7f130488;

        public static final int id_after_7f130494;

        public static final int id_second_after_7f130494;

        public static final int id_third_after_7f130494;

        public static final int id_after_7f1304b8;
    }

// Resource id constants for the IdGroupTwo and Codes groups; the static initializer assigns the blank finals in IdGroupTwo.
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

/**
 * Holder for the nested Codes table. All shown values sit in Codes, and this class has no members
 * of its own.
 */
	/**
	 * Every field given a literal here is a compile-time constant, so javac copies its number into
	 * each class that reads it. After changing a value, recompile every class that uses it, or
	 * those classes keep the old number. Values are not unique: B0, Bf and Bq are all 0, and Xs
	 * and B2 are both 55. A value therefore cannot tell you which field it came from. Two fields
	 * with the same value also cannot both be case labels in one switch.
	 */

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

/**
 * Declared final, so nothing can extend it. All of its content is static and is reached through
 * the nested Values class.
 */
    // ATTRS_n_INDEX_i is the position i within the array ATTRS_n.
    public static final class Values {
        /**
         * Each index field with an initializer equals the number after INDEX in its name; for
         * example, ATTRS_1_INDEX_1 is 1. A static final int with a literal initializer is a
         * compile-time constant. javac copies its value into every class that reads it, so a
         * changed value only reaches those classes once they are recompiled as well.
         */
        public static final int ATTRS_1_INDEX_1 = 1;
        /**
         * Many arrays have a field for position 0, and values repeat across arrays in general. Two
         * fields with the same value are still not interchangeable, because each one is meaningful
         * only against its own ATTRS_n array.
         */
        public static final int ATTRS_17_INDEX_0 = 0;
        public static final int ATTRS_18_INDEX_30 = 30;
        public static final int ATTRS_18_INDEX_82 = 82;
        /**
         * This field, and every index field here without an initializer, is a blank final. Java
         * requires each to be assigned exactly once while Values is being initialized. Such a
         * field is never a constant expression, so it cannot be a case label or appear in any
         * other constant context. Reading it from another class makes Values initialize first.
         * Code that runs during that initialization before the assignment sees the default value
         * 0.
         */
        public static final int ATTRS_19_INDEX_6;
        public static final int ATTRS_26_INDEX_35;
        public static final int ATTRS_32_INDEX_1;
        public static final int ATTRS_35_INDEX_41 = 41;
        public static final int ATTRS_35_INDEX_93 = 93;
        public static final int ATTRS_36_INDEX_34 = 34;
        public static final int ATTRS_36_INDEX_86 = 86;
        public static final int ATTRS_38_INDEX_43 = 43;
        public static final int ATTRS_38_INDEX_95 = 95;
        public static final int ATTRS_44_INDEX_2;
        public static final int ATTRS_50_INDEX_6 = 6;
        public static final int ATTRS_56_INDEX_12 = 12;
        public static final int ATTRS_59_INDEX_11 = 11;
        public static final int ATTRS_61_INDEX_31 = 31;
        /**
         * In ATTRS_71, position 5 is a compile-time constant, but positions 6 to 9 are blank
         * finals. A switch over ATTRS_71 positions can therefore use only this one as a case
         * label.
         */
        public static final int ATTRS_71_INDEX_5 = 5;
        public static final int ATTRS_80_INDEX_0;
        public static final int ATTRS_85_INDEX_4 = 4;
        public static final int ATTRS_94_INDEX_0;
        public static final int ATTRS_97_INDEX_1 = 1;
        public static final int ATTRS_106_INDEX_16 = 16;
        public static final int ATTRS_111_INDEX_0;
        public static final int ATTRS_120_INDEX_2;
        public static final int ATTRS_123_INDEX_8;
        public static final int ATTRS_123_INDEX_60;
        public static final int ATTRS_127_INDEX_2 = 2;
        /**
         * Fields for different arrays are interleaved rather than grouped by array. For the fields
         * with literal initializers this order has no effect, since none of them depends on
         * another field.
         */
        public static final int ATTRS_1_INDEX_2 = 2;
        public static final int ATTRS_8_INDEX_0 = 0;
        public static final int ATTRS_17_INDEX_1 = 1;
        public static final int ATTRS_18_INDEX_31 = 31;
        public static final int ATTRS_18_INDEX_83 = 83;
        public static final int ATTRS_19_INDEX_7;
        public static final int ATTRS_24_INDEX_0 = 0;
        public static final int ATTRS_26_INDEX_36;
        public static final int ATTRS_35_INDEX_42 = 42;
        public static final int ATTRS_35_INDEX_94 = 94;
        public static final int ATTRS_36_INDEX_35 = 35;
        public static final int ATTRS_36_INDEX_87 = 87;
        public static final int ATTRS_38_INDEX_44 = 44;
        public static final int ATTRS_38_INDEX_96 = 96;
        public static final int ATTRS_44_INDEX_3;
        public static final int ATTRS_50_INDEX_7 = 7;
        public static final int ATTRS_56_INDEX_13 = 13;
        public static final int ATTRS_59_INDEX_12 = 12;
        public static final int ATTRS_61_INDEX_32 = 32;
        public static final int ATTRS_64_INDEX_0;
        public static final int ATTRS_71_INDEX_6;
        public static final int ATTRS_80_INDEX_1;
        public static final int ATTRS_85_INDEX_5 = 5;
        public static final int ATTRS_94_INDEX_1;
        public static final int ATTRS_97_INDEX_2 = 2;
        public static final int ATTRS_111_INDEX_1;
        public static final int ATTRS_120_INDEX_3;
        public static final int ATTRS_123_INDEX_9;
        public static final int ATTRS_123_INDEX_61;
        public static final int ATTRS_127_INDEX_3 = 3;
        public static final int ATTRS_1_INDEX_3 = 3;
        public static final int ATTRS_8_INDEX_1 = 1;
        public static final int ATTRS_17_INDEX_2 = 2;
        public static final int ATTRS_18_INDEX_32 = 32;
        public static final int ATTRS_18_INDEX_84 = 84;
        public static final int ATTRS_19_INDEX_8;
        public static final int ATTRS_26_INDEX_37;
        public static final int ATTRS_33_INDEX_0 = 0;
        public static final int ATTRS_35_INDEX_43 = 43;
        public static final int ATTRS_35_INDEX_95 = 95;
        public static final int ATTRS_36_INDEX_36 = 36;
        public static final int ATTRS_36_INDEX_88 = 88;
        public static final int ATTRS_38_INDEX_45 = 45;
        public static final int ATTRS_38_INDEX_97 = 97;
        public static final int ATTRS_44_INDEX_4;
        public static final int ATTRS_50_INDEX_8 = 8;
        public static final int ATTRS_56_INDEX_14 = 14;
        public static final int ATTRS_59_INDEX_13 = 13;
        public static final int ATTRS_61_INDEX_33 = 33;
        public static final int ATTRS_64_INDEX_1;
        public static final int ATTRS_71_INDEX_7;
        public static final int ATTRS_94_INDEX_2;
        public static final int ATTRS_107_INDEX_0;
        public static final int ATTRS_111_INDEX_2;
        public static final int ATTRS_120_INDEX_4;
        public static final int ATTRS_123_INDEX_10;
        public static final int ATTRS_123_INDEX_62;
        public static final int ATTRS_127_INDEX_4 = 4;
        public static final int ATTRS_1_INDEX_4 = 4;
        public static final int ATTRS_8_INDEX_2 = 2;
        public static final int ATTRS_17_INDEX_3 = 3;
        public static final int ATTRS_18_INDEX_33 = 33;
        public static final int ATTRS_18_INDEX_85 = 85;
        public static final int ATTRS_19_INDEX_9;
        public static final int ATTRS_25_INDEX_0 = 0;
        /**
         * Unlike the other ATTRS_26 positions listed, which are blank finals, this one is a
         * compile-time constant. It is the only ATTRS_26 position that can be used as a case label
         * or be inlined into callers.
         */
        public static final int ATTRS_26_INDEX_38 = 38;
        public static final int ATTRS_33_INDEX_1 = 1;
        public static final int ATTRS_35_INDEX_44 = 44;
        public static final int ATTRS_35_INDEX_96 = 96;
        public static final int ATTRS_36_INDEX_37 = 37;
        public static final int ATTRS_36_INDEX_89 = 89;
        public static final int ATTRS_38_INDEX_46 = 46;
        public static final int ATTRS_38_INDEX_98 = 98;
        public static final int ATTRS_44_INDEX_5;
        public static final int ATTRS_50_INDEX_9 = 9;
        public static final int ATTRS_56_INDEX_15 = 15;
        public static final int ATTRS_59_INDEX_14 = 14;
        public static final int ATTRS_61_INDEX_34 = 34;
        public static final int ATTRS_71_INDEX_8;
        public static final int ATTRS_81_INDEX_0;
        public static final int ATTRS_86_INDEX_0 = 0;
        public static final int ATTRS_94_INDEX_3;
        public static final int ATTRS_98_INDEX_0 = 0;
        public static final int ATTRS_107_INDEX_1;
        public static final int ATTRS_111_INDEX_3;
        public static final int ATTRS_120_INDEX_5;
        public static final int ATTRS_123_INDEX_11;
        public static final int ATTRS_123_INDEX_63;
        public static final int ATTRS_127_INDEX_5 = 5;
        public static final int ATTRS_1_INDEX_5 = 5;
        public static final int ATTRS_8_INDEX_3 = 3;
        public static final int ATTRS_17_INDEX_4 = 4;
        public static final int ATTRS_18_INDEX_34 = 34;
        public static final int ATTRS_18_INDEX_86 = 86;
        public static final int ATTRS_19_INDEX_10;
        public static final int ATTRS_25_INDEX_1 = 1;
        public static final int ATTRS_26_INDEX_39;
        public static final int ATTRS_33_INDEX_2 = 2;
        public static final int ATTRS_35_INDEX_45 = 45;
        public static final int ATTRS_35_INDEX_97 = 97;
        public static final int ATTRS_36_INDEX_38 = 38;
        /**
         * 90 is the highest ATTRS_36 position named here. ATTRS_36 therefore needs at least 91
         * elements before every ATTRS_36 index field can be used to read from it.
         */
        public static final int ATTRS_36_INDEX_90 = 90;
        public static final int ATTRS_38_INDEX_47 = 47;
        public static final int ATTRS_38_INDEX_99 = 99;
        public static final int ATTRS_56_INDEX_16 = 16;
        public static final int ATTRS_59_INDEX_15 = 15;
        public static final int ATTRS_61_INDEX_35 = 35;
        public static final int ATTRS_65_INDEX_0 = 0;
        public static final int ATTRS_71_INDEX_9;
        public static final int ATTRS_81_INDEX_1;
        public static final int ATTRS_86_INDEX_1 = 1;
        public static final int ATTRS_94_INDEX_4;
        public static final int ATTRS_107_INDEX_2;
        public static final int ATTRS_111_INDEX_4;
        public static final int ATTRS_120_INDEX_6;
        public static final int ATTRS_123_INDEX_12;
        /**
         * 64 is the highest ATTRS_123 position named here, so ATTRS_123 needs at least 65 elements
         * for all of them to be valid. All ATTRS_123 index fields are blank finals, so none of
         * them can be a case label.
         */
        public static final int ATTRS_123_INDEX_64;
        public static final int ATTRS_127_INDEX_6 = 6;
        public static final int ATTRS_1_INDEX_6 = 6;
        public static final int ATTRS_8_INDEX_4 = 4;
        public static final int ATTRS_17_INDEX_5 = 5;
        public static final int ATTRS_18_INDEX_35 = 35;
        public static final int ATTRS_18_INDEX_87 = 87;
        public static final int ATTRS_19_INDEX_11;
        public static final int ATTRS_25_INDEX_2 = 2;
        public static final int ATTRS_26_INDEX_40;
        public static final int ATTRS_35_INDEX_46 = 46;
        public static final int ATTRS_35_INDEX_98 = 98;
        public static final int ATTRS_36_INDEX_39 = 39;
        public static final int ATTRS_38_INDEX_48 = 48;
        public static final int ATTRS_38_INDEX_100 = 100;
        public static final int ATTRS_45_INDEX_0;
        public static final int ATTRS_51_INDEX_0;
        public static final int ATTRS_56_INDEX_17 = 17;
        public static final int ATTRS_59_INDEX_16 = 16;
        public static final int ATTRS_61_INDEX_36 = 36;
        public static final int ATTRS_65_INDEX_1 = 1;
        public static final int ATTRS_81_INDEX_2;
        public static final int ATTRS_86_INDEX_2 = 2;
        public static final int ATTRS_94_INDEX_5;
        public static final int ATTRS_99_INDEX_0 = 0;
        public static final int ATTRS_107_INDEX_3;
        public static final int ATTRS_111_INDEX_5;
        public static final int ATTRS_120_INDEX_7;
        public static final int ATTRS_123_INDEX_13;
        public static final int ATTRS_127_INDEX_7 = 7;
        public static final int ATTRS_1_INDEX_7 = 7;
        public static final int ATTRS_8_INDEX_5 = 5;
        public static final int ATTRS_17_INDEX_6 = 6;
        public static final int ATTRS_18_INDEX_36 = 36;
        public static final int ATTRS_18_INDEX_88 = 88;
        /**
         * Every other ATTRS_25 position from 0 to 12 has a literal initializer, but position 3
         * does not. It is not a constant expression, and a switch over ATTRS_25 positions cannot
         * list it as a case.
         */
        public static final int ATTRS_25_INDEX_3;
        public static final int ATTRS_26_INDEX_41;
        public static final int ATTRS_34_INDEX_0 = 0;
        public static final int ATTRS_35_INDEX_47 = 47;
        public static final int ATTRS_35_INDEX_99 = 99;
        public static final int ATTRS_36_INDEX_40 = 40;
        public static final int ATTRS_37_INDEX_0 = 0;
        public static final int ATTRS_38_INDEX_49 = 49;
        public static final int ATTRS_38_INDEX_101 = 101;
        public static final int ATTRS_45_INDEX_1;
        public static final int ATTRS_51_INDEX_1;
        public static final int ATTRS_59_INDEX_17 = 17;
        public static final int ATTRS_61_INDEX_37 = 37;
        public static final int ATTRS_72_INDEX_0;
        public static final int ATTRS_86_INDEX_3 = 3;
        public static final int ATTRS_94_INDEX_6;
        public static final int ATTRS_99_INDEX_1 = 1;
        public static final int ATTRS_107_INDEX_4;
        public static final int ATTRS_111_INDEX_6;
        public static final int ATTRS_120_INDEX_8;
        public static final int ATTRS_123_INDEX_14;
        public static final int ATTRS_124_INDEX_0;
        public static final int ATTRS_127_INDEX_8 = 8;
        public static final int ATTRS_1_INDEX_8 = 8;
        public static final int ATTRS_17_INDEX_7 = 7;
        public static final int ATTRS_18_INDEX_37 = 37;
        public static final int ATTRS_18_INDEX_89 = 89;
        public static final int ATTRS_20_INDEX_0 = 0;
        public static final int ATTRS_25_INDEX_4 = 4;
        public static final int ATTRS_34_INDEX_1 = 1;
        public static final int ATTRS_35_INDEX_48 = 48;
        public static final int ATTRS_35_INDEX_100 = 100;
        public static final int ATTRS_36_INDEX_41 = 41;
        public static final int ATTRS_37_INDEX_1 = 1;
        public static final int ATTRS_38_INDEX_50 = 50;
        public static final int ATTRS_38_INDEX_102 = 102;
        public static final int ATTRS_51_INDEX_2;
        public static final int ATTRS_57_INDEX_0 = 0;
        public static final int ATTRS_59_INDEX_18 = 18;
        public static final int ATTRS_61_INDEX_38 = 38;
        public static final int ATTRS_66_INDEX_0;
        public static final int ATTRS_72_INDEX_1;
        public static final int ATTRS_82_INDEX_0 = 0;
        public static final int ATTRS_86_INDEX_4 = 4;
        public static final int ATTRS_94_INDEX_7;
        public static final int ATTRS_99_INDEX_2 = 2;
        public static final int ATTRS_107_INDEX_5;
        public static final int ATTRS_111_INDEX_7;
        public static final int ATTRS_120_INDEX_9;
        public static final int ATTRS_123_INDEX_15;
        public static final int ATTRS_124_INDEX_1;
        public static final int ATTRS_127_INDEX_9 = 9;
        public static final int ATTRS_1_INDEX_9 = 9;
        public static final int ATTRS_9_INDEX_0 = 0;
        public static final int ATTRS_17_INDEX_8 = 8;
        public static final int ATTRS_18_INDEX_38 = 38;
        public static final int ATTRS_18_INDEX_90 = 90;
        public static final int ATTRS_20_INDEX_1;
        public static final int ATTRS_25_INDEX_5 = 5;
        public static final int ATTRS_27_INDEX_0;
        public static final int ATTRS_34_INDEX_2 = 2;
        public static final int ATTRS_35_INDEX_49 = 49;
        public static final int ATTRS_35_INDEX_101 = 101;
        public static final int ATTRS_36_INDEX_42 = 42;
        public static final int ATTRS_38_INDEX_51 = 51;
        public static final int ATTRS_38_INDEX_103 = 103;
        public static final int ATTRS_46_INDEX_0;
        public static final int ATTRS_57_INDEX_1 = 1;
        public static final int ATTRS_59_INDEX_19 = 19;
        public static final int ATTRS_61_INDEX_39 = 39;
        public static final int ATTRS_66_INDEX_1;
        public static final int ATTRS_72_INDEX_2;
        public static final int ATTRS_82_INDEX_1 = 1;
        public static final int ATTRS_86_INDEX_5 = 5;
        public static final int ATTRS_94_INDEX_8;
        public static final int ATTRS_99_INDEX_3 = 3;
        public static final int ATTRS_107_INDEX_6;
        public static final int ATTRS_120_INDEX_10;
        public static final int ATTRS_123_INDEX_16;
        public static final int ATTRS_124_INDEX_2;
        public static final int ATTRS_127_INDEX_10 = 10;
        public static final int ATTRS_1_INDEX_10 = 10;
        public static final int ATTRS_9_INDEX_1 = 1;
        public static final int ATTRS_17_INDEX_9 = 9;
        public static final int ATTRS_18_INDEX_39 = 39;
        public static final int ATTRS_18_INDEX_91 = 91;
        public static final int ATTRS_20_INDEX_2;
        public static final int ATTRS_25_INDEX_6 = 6;
        public static final int ATTRS_27_INDEX_1;
        public static final int ATTRS_34_INDEX_3 = 3;
        public static final int ATTRS_35_INDEX_50 = 50;
        public static final int ATTRS_35_INDEX_102 = 102;
        public static final int ATTRS_36_INDEX_43 = 43;
        public static final int ATTRS_38_INDEX_0 = 0;
        public static final int ATTRS_38_INDEX_52 = 52;
        public static final int ATTRS_38_INDEX_104 = 104;
        public static final int ATTRS_46_INDEX_1;
        public static final int ATTRS_52_INDEX_0 = 0;
        public static final int ATTRS_57_INDEX_2 = 2;
        public static final int ATTRS_61_INDEX_40 = 40;
        public static final int ATTRS_66_INDEX_2;
        public static final int ATTRS_72_INDEX_3;
        public static final int ATTRS_82_INDEX_2 = 2;
        public static final int ATTRS_94_INDEX_9;
        public static final int ATTRS_99_INDEX_4 = 4;
        public static final int ATTRS_107_INDEX_7;
        public static final int ATTRS_112_INDEX_0 = 0;
        public static final int ATTRS_120_INDEX_11;
        public static final int ATTRS_123_INDEX_17;
        public static final int ATTRS_1_INDEX_11 = 11;
        public static final int ATTRS_17_INDEX_10 = 10;
        public static final int ATTRS_18_INDEX_40 = 40;
        public static final int ATTRS_18_INDEX_92 = 92;
        public static final int ATTRS_20_INDEX_3;
        public static final int ATTRS_25_INDEX_7 = 7;
        public static final int ATTRS_27_INDEX_2;
        public static final int ATTRS_35_INDEX_51 = 51;
        public static final int ATTRS_35_INDEX_103 = 103;
        public static final int ATTRS_36_INDEX_44 = 44;
        public static final int ATTRS_38_INDEX_1 = 1;
        public static final int ATTRS_38_INDEX_53 = 53;
        public static final int ATTRS_38_INDEX_105 = 105;
        public static final int ATTRS_46_INDEX_2;
        public static final int ATTRS_52_INDEX_1 = 1;
        public static final int ATTRS_57_INDEX_3 = 3;
        public static final int ATTRS_60_INDEX_0 = 0;
        public static final int ATTRS_61_INDEX_41 = 41;
        public static final int ATTRS_66_INDEX_3;
        public static final int ATTRS_72_INDEX_4;
        public static final int ATTRS_82_INDEX_3 = 3;
        public static final int ATTRS_87_INDEX_0 = 0;
        public static final int ATTRS_94_INDEX_10;
        public static final int ATTRS_107_INDEX_8;
        public static final int ATTRS_112_INDEX_1 = 1;
        public static final int ATTRS_120_INDEX_12;
        public static final int ATTRS_123_INDEX_18;
        public static final int ATTRS_125_INDEX_0 = 0;
        public static final int ATTRS_128_INDEX_0 = 0;
        public static final int ATTRS_1_INDEX_12 = 12;
        public static final int ATTRS_10_INDEX_0 = 0;
        public static final int ATTRS_17_INDEX_11 = 11;
        public static final int ATTRS_18_INDEX_41 = 41;
        public static final int ATTRS_18_INDEX_93 = 93;
        public static final int ATTRS_20_INDEX_4;
        public static final int ATTRS_25_INDEX_8 = 8;
        public static final int ATTRS_27_INDEX_3;
        public static final int ATTRS_35_INDEX_0 = 0;
        public static final int ATTRS_35_INDEX_52 = 52;
        public static final int ATTRS_35_INDEX_104 = 104;
        public static final int ATTRS_36_INDEX_45 = 45;
        public static final int ATTRS_38_INDEX_2 = 2;
        public static final int ATTRS_38_INDEX_54 = 54;
        public static final int ATTRS_38_INDEX_106 = 106;
        public static final int ATTRS_46_INDEX_3;
        public static final int ATTRS_52_INDEX_2 = 2;
        public static final int ATTRS_57_INDEX_4 = 4;
        public static final int ATTRS_60_INDEX_1 = 1;
        public static final int ATTRS_61_INDEX_42 = 42;
        public static final int ATTRS_72_INDEX_5;
        public static final int ATTRS_82_INDEX_4 = 4;
        public static final int ATTRS_87_INDEX_1 = 1;
        public static final int ATTRS_94_INDEX_11;
        public static final int ATTRS_100_INDEX_0;
        public static final int ATTRS_107_INDEX_9;
        public static final int ATTRS_112_INDEX_2 = 2;
        public static final int ATTRS_120_INDEX_13;
        public static final int ATTRS_123_INDEX_19;
        public static final int ATTRS_125_INDEX_1 = 1;
        public static final int ATTRS_128_INDEX_1 = 1;
        public static final int ATTRS_1_INDEX_13 = 13;
        public static final int ATTRS_10_INDEX_1 = 1;
        public static final int ATTRS_17_INDEX_12 = 12;
        public static final int ATTRS_18_INDEX_42 = 42;
        public static final int ATTRS_18_INDEX_94 = 94;
        public static final int ATTRS_20_INDEX_5;
        public static final int ATTRS_25_INDEX_9 = 9;
        public static final int ATTRS_27_INDEX_4;
        public static final int ATTRS_35_INDEX_1 = 1;
        public static final int ATTRS_35_INDEX_53 = 53;
        public static final int ATTRS_35_INDEX_105 = 105;
        public static final int ATTRS_36_INDEX_46 = 46;
        public static final int ATTRS_38_INDEX_3 = 3;
        public static final int ATTRS_38_INDEX_55 = 55;
        public static final int ATTRS_38_INDEX_107 = 107;
        public static final int ATTRS_46_INDEX_4;
        public static final int ATTRS_52_INDEX_3 = 3;
        public static final int ATTRS_57_INDEX_5 = 5;
        public static final int ATTRS_60_INDEX_2 = 2;
        public static final int ATTRS_61_INDEX_43 = 43;
        public static final int ATTRS_67_INDEX_0 = 0;
        public static final int ATTRS_72_INDEX_6;
        public static final int ATTRS_82_INDEX_5 = 5;
        public static final int ATTRS_94_INDEX_12;
        public static final int ATTRS_112_INDEX_3 = 3;
        public static final int ATTRS_120_INDEX_14;
        public static final int ATTRS_123_INDEX_20;
        public static final int ATTRS_125_INDEX_2 = 2;
        public static final int ATTRS_128_INDEX_2 = 2;
        public static final int ATTRS_1_INDEX_14 = 14;
        public static final int ATTRS_10_INDEX_2 = 2;
        public static final int ATTRS_17_INDEX_13 = 13;
        public static final int ATTRS_18_INDEX_43 = 43;
        public static final int ATTRS_18_INDEX_95 = 95;
        public static final int ATTRS_20_INDEX_6;
        public static final int ATTRS_25_INDEX_10 = 10;
        public static final int ATTRS_27_INDEX_5;
        public static final int ATTRS_35_INDEX_2 = 2;
        public static final int ATTRS_35_INDEX_54 = 54;
        public static final int ATTRS_35_INDEX_106 = 106;
        public static final int ATTRS_36_INDEX_47 = 47;
        public static final int ATTRS_38_INDEX_4 = 4;
        public static final int ATTRS_38_INDEX_56 = 56;
        public static final int ATTRS_38_INDEX_108 = 108;
        public static final int ATTRS_46_INDEX_5;
        public static final int ATTRS_52_INDEX_4 = 4;
        public static final int ATTRS_57_INDEX_6 = 6;
        public static final int ATTRS_60_INDEX_3 = 3;
        public static final int ATTRS_61_INDEX_44 = 44;
        public static final int ATTRS_67_INDEX_1 = 1;
        public static final int ATTRS_72_INDEX_7;
        public static final int ATTRS_88_INDEX_0 = 0;
        public static final int ATTRS_94_INDEX_13;
        public static final int ATTRS_101_INDEX_0;
        public static final int ATTRS_108_INDEX_0;
        public static final int ATTRS_112_INDEX_4 = 4;
        public static final int ATTRS_120_INDEX_15;
        public static final int ATTRS_123_INDEX_21;
        public static final int ATTRS_125_INDEX_3 = 3;
        public static final int ATTRS_128_INDEX_3 = 3;
        public static final int ATTRS_1_INDEX_15 = 15;
        public static final int ATTRS_10_INDEX_3 = 3;
        public static final int ATTRS_17_INDEX_14 = 14;
        public static final int ATTRS_18_INDEX_44 = 44;
        public static final int ATTRS_18_INDEX_96 = 96;
        public static final int ATTRS_20_INDEX_7;
        public static final int ATTRS_25_INDEX_11 = 11;
        public static final int ATTRS_27_INDEX_6;
        public static final int ATTRS_35_INDEX_3 = 3;
        public static final int ATTRS_35_INDEX_55 = 55;
        public static final int ATTRS_35_INDEX_107 = 107;
        public static final int ATTRS_36_INDEX_48 = 48;
        public static final int ATTRS_38_INDEX_5 = 5;
        public static final int ATTRS_38_INDEX_57 = 57;
        public static final int ATTRS_38_INDEX_109 = 109;
        public static final int ATTRS_46_INDEX_6;
        public static final int ATTRS_52_INDEX_5 = 5;
        public static final int ATTRS_57_INDEX_7 = 7;
        public static final int ATTRS_60_INDEX_4 = 4;
        public static final int ATTRS_61_INDEX_45 = 45;
        public static final int ATTRS_67_INDEX_2 = 2;
        public static final int ATTRS_72_INDEX_8;
        public static final int ATTRS_83_INDEX_0 = 0;
        public static final int ATTRS_88_INDEX_1 = 1;
        public static final int ATTRS_94_INDEX_14;
        public static final int ATTRS_101_INDEX_1;
        public static final int ATTRS_108_INDEX_1;
        public static final int ATTRS_120_INDEX_16;
        public static final int ATTRS_123_INDEX_22;
        public static final int ATTRS_125_INDEX_4 = 4;
        public static final int ATTRS_128_INDEX_4 = 4;
        public static final int ATTRS_1_INDEX_16 = 16;
        public static final int ATTRS_17_INDEX_15 = 15;
        public static final int ATTRS_18_INDEX_45 = 45;
        public static final int ATTRS_18_INDEX_97 = 97;
        public static final int ATTRS_20_INDEX_8;
        public static final int ATTRS_25_INDEX_12 = 12;
        public static final int ATTRS_35_INDEX_4 = 4;
        public static final int ATTRS_35_INDEX_56 = 56;
        public static final int ATTRS_35_INDEX_108 = 108;
        public static final int ATTRS_36_INDEX_49 = 49;
        public static final int ATTRS_38_INDEX_6 = 6;
        public static final int ATTRS_38_INDEX_58 = 58;
        public static final int ATTRS_38_INDEX_110 = 110;
        public static final int ATTRS_46_INDEX_7;
        public static final int ATTRS_52_INDEX_6 = 6;
        public static final int ATTRS_57_INDEX_8 = 8;
        public static final int ATTRS_60_INDEX_5 = 5;
        public static final int ATTRS_61_INDEX_46 = 46;
        public static final int ATTRS_67_INDEX_3 = 3;
        public static final int ATTRS_72_INDEX_9;
        public static final int ATTRS_83_INDEX_1 = 1;
        public static final int ATTRS_88_INDEX_2 = 2;
        public static final int ATTRS_94_INDEX_15;
        public static final int ATTRS_108_INDEX_2;
        public static final int ATTRS_113_INDEX_0 = 0;
        public static final int ATTRS_120_INDEX_17;
        public static final int ATTRS_123_INDEX_23;
        public static final int ATTRS_125_INDEX_5 = 5;
        public static final int ATTRS_128_INDEX_5 = 5;
        public static final int ATTRS_1_INDEX_17 = 17;
        public static final int ATTRS_11_INDEX_0;
        public static final int ATTRS_17_INDEX_16 = 16;
        public static final int ATTRS_18_INDEX_46 = 46;
        public static final int ATTRS_18_INDEX_98 = 98;
        public static final int ATTRS_28_INDEX_0;
        public static final int ATTRS_35_INDEX_5 = 5;
        public static final int ATTRS_35_INDEX_57 = 57;
        /**
         * 109 is the highest ATTRS_35 position named here. Reading ATTRS_35 at that position needs
         * the array to hold at least 110 elements, otherwise an ArrayIndexOutOfBoundsException is
         * thrown.
         */
        public static final int ATTRS_35_INDEX_109 = 109;
        public static final int ATTRS_36_INDEX_50 = 50;
        public static final int ATTRS_38_INDEX_7 = 7;
        public static final int ATTRS_38_INDEX_59 = 59;
        /**
         * 111 is the highest position named for any array in this class. ATTRS_38 must hold at
         * least 112 elements for ATTRS_38[ATTRS_38_INDEX_111] to be readable.
         */
        public static final int ATTRS_38_INDEX_111 = 111;
        /**
         * Within ATTRS_46, positions 8 to 14 are compile-time constants, while positions 0 to 7
         * and 15 are blank finals. Only 8 to 14 are inlined into callers or usable as case labels.
         * The others are read from Values at run time.
         */
        public static final int ATTRS_46_INDEX_8 = 8;
        public static final int ATTRS_52_INDEX_7 = 7;
        public static final int ATTRS_57_INDEX_9 = 9;
        public static final int ATTRS_60_INDEX_6 = 6;
        public static final int ATTRS_61_INDEX_47 = 47;
        public static final int ATTRS_67_INDEX_4 = 4;
        public static final int ATTRS_83_INDEX_2 = 2;
        public static final int ATTRS_88_INDEX_3 = 3;
        public static final int ATTRS_94_INDEX_16;
        public static final int ATTRS_102_INDEX_0 = 0;
        public static final int ATTRS_108_INDEX_3;
        public static final int ATTRS_113_INDEX_1 = 1;
        public static final int ATTRS_120_INDEX_18;
        public static final int ATTRS_123_INDEX_24;
        public static final int ATTRS_125_INDEX_6 = 6;
        public static final int ATTRS_128_INDEX_6 = 6;
        public static final int ATTRS_1_INDEX_18 = 18;
        public static final int ATTRS_11_INDEX_1;
        public static final int ATTRS_17_INDEX_17 = 17;
        public static final int ATTRS_18_INDEX_47 = 47;
        public static final int ATTRS_18_INDEX_99 = 99;
        public static final int ATTRS_21_INDEX_0;
        public static final int ATTRS_26_INDEX_0;
        public static final int ATTRS_28_INDEX_1;
        public static final int ATTRS_35_INDEX_6 = 6;
        public static final int ATTRS_35_INDEX_58 = 58;
        public static final int ATTRS_36_INDEX_51 = 51;
        public static final int ATTRS_38_INDEX_8 = 8;
        public static final int ATTRS_38_INDEX_60 = 60;
        public static final int ATTRS_46_INDEX_9 = 9;
        public static final int ATTRS_52_INDEX_8 = 8;
        public static final int ATTRS_57_INDEX_10 = 10;
        public static final int ATTRS_60_INDEX_7 = 7;
        public static final int ATTRS_61_INDEX_48 = 48;
        public static final int ATTRS_67_INDEX_5 = 5;
        public static final int ATTRS_73_INDEX_0;
        public static final int ATTRS_83_INDEX_3 = 3;
        public static final int ATTRS_88_INDEX_4 = 4;
        public static final int ATTRS_94_INDEX_17;
        public static final int ATTRS_102_INDEX_1 = 1;
        public static final int ATTRS_108_INDEX_4;
        public static final int ATTRS_120_INDEX_19;
        public static final int ATTRS_123_INDEX_25;
        public static final int ATTRS_125_INDEX_7 = 7;
        public static final int ATTRS_128_INDEX_7 = 7;
        public static final int ATTRS_1_INDEX_19 = 19;
        public static final int ATTRS_11_INDEX_2;
        public static final int ATTRS_17_INDEX_18 = 18;
        public static final int ATTRS_18_INDEX_48 = 48;
        public static final int ATTRS_18_INDEX_100 = 100;
        public static final int ATTRS_21_INDEX_1;
        public static final int ATTRS_26_INDEX_1;
        public static final int ATTRS_28_INDEX_2;
        public static final int ATTRS_35_INDEX_7 = 7;
        public static final int ATTRS_35_INDEX_59 = 59;
        public static final int ATTRS_36_INDEX_0 = 0;
        public static final int ATTRS_36_INDEX_52 = 52;
        public static final int ATTRS_38_INDEX_9 = 9;
        public static final int ATTRS_38_INDEX_61 = 61;
        public static final int ATTRS_39_INDEX_0 = 0;
        public static final int ATTRS_46_INDEX_10 = 10;
        public static final int ATTRS_52_INDEX_9 = 9;
        public static final int ATTRS_57_INDEX_11 = 11;
        public static final int ATTRS_60_INDEX_8 = 8;
        public static final int ATTRS_61_INDEX_49 = 49;
        public static final int ATTRS_73_INDEX_1;
        public static final int ATTRS_83_INDEX_4 = 4;
        public static final int ATTRS_88_INDEX_5 = 5;
        public static final int ATTRS_94_INDEX_18;
        public static final int ATTRS_108_INDEX_5;
        public static final int ATTRS_114_INDEX_0 = 0;
        public static final int ATTRS_120_INDEX_20;
        public static final int ATTRS_123_INDEX_26;
        public static final int ATTRS_125_INDEX_8 = 8;
        public static final int ATTRS_128_INDEX_8 = 8;
        public static final int ATTRS_1_INDEX_20 = 20;
        public static final int ATTRS_11_INDEX_3;
        public static final int ATTRS_17_INDEX_19 = 19;
        public static final int ATTRS_18_INDEX_49 = 49;
        public static final int ATTRS_18_INDEX_101 = 101;
        public static final int ATTRS_21_INDEX_2;
        public static final int ATTRS_26_INDEX_2;
        public static final int ATTRS_35_INDEX_8 = 8;
        public static final int ATTRS_35_INDEX_60 = 60;
        public static final int ATTRS_36_INDEX_1 = 1;
        public static final int ATTRS_36_INDEX_53 = 53;
        public static final int ATTRS_38_INDEX_10 = 10;
        public static final int ATTRS_38_INDEX_62 = 62;
        public static final int ATTRS_39_INDEX_1 = 1;
        public static final int ATTRS_46_INDEX_11 = 11;
        public static final int ATTRS_52_INDEX_10 = 10;
        public static final int ATTRS_57_INDEX_12 = 12;
        public static final int ATTRS_60_INDEX_9 = 9;
        public static final int ATTRS_61_INDEX_50 = 50;
        public static final int ATTRS_68_INDEX_0;
        public static final int ATTRS_73_INDEX_2;
        public static final int ATTRS_83_INDEX_5 = 5;
        public static final int ATTRS_94_INDEX_19;
        public static final int ATTRS_103_INDEX_0 = 0;
        public static final int ATTRS_108_INDEX_6;
        public static final int ATTRS_114_INDEX_1 = 1;
        public static final int ATTRS_120_INDEX_21;
        public static final int ATTRS_123_INDEX_27;
        public static final int ATTRS_125_INDEX_9 = 9;
        public static final int ATTRS_128_INDEX_9 = 9;
        public static final int ATTRS_1_INDEX_21 = 21;
        public static final int ATTRS_11_INDEX_4;
        public static final int ATTRS_17_INDEX_20 = 20;
        public static final int ATTRS_18_INDEX_50 = 50;
        public static final int ATTRS_18_INDEX_102 = 102;
        public static final int ATTRS_21_INDEX_3;
        public static final int ATTRS_26_INDEX_3;
        public static final int ATTRS_29_INDEX_0;
        public static final int ATTRS_35_INDEX_9 = 9;
        public static final int ATTRS_35_INDEX_61 = 61;
        public static final int ATTRS_36_INDEX_2 = 2;
        public static final int ATTRS_36_INDEX_54 = 54;
        public static final int ATTRS_38_INDEX_11 = 11;
        public static final int ATTRS_38_INDEX_63 = 63;
        public static final int ATTRS_46_INDEX_12 = 12;
        public static final int ATTRS_52_INDEX_11 = 11;
        public static final int ATTRS_57_INDEX_13 = 13;
        public static final int ATTRS_61_INDEX_51 = 51;
        public static final int ATTRS_73_INDEX_3;
        public static final int ATTRS_83_INDEX_6 = 6;
        public static final int ATTRS_89_INDEX_0 = 0;
        public static final int ATTRS_94_INDEX_20;
        public static final int ATTRS_103_INDEX_1 = 1;
        /**
         * In ATTRS_108, only positions 7 and 8 have literal initializers. Positions 0 to 6, 9 and
         * 10 are blank finals, so the two groups behave differently under recompilation and in
         * constant contexts.
         */
        public static final int ATTRS_108_INDEX_7 = 7;
        public static final int ATTRS_114_INDEX_2 = 2;
        public static final int ATTRS_120_INDEX_22;
        public static final int ATTRS_123_INDEX_28;
        public static final int ATTRS_125_INDEX_10 = 10;
        public static final int ATTRS_128_INDEX_10 = 10;
        public static final int ATTRS_1_INDEX_22 = 22;
        public static final int ATTRS_11_INDEX_5;
        public static final int ATTRS_18_INDEX_51 = 51;
        public static final int ATTRS_18_INDEX_103 = 103;
        public static final int ATTRS_21_INDEX_4;
        public static final int ATTRS_26_INDEX_4;
        public static final int ATTRS_29_INDEX_1;
        public static final int ATTRS_35_INDEX_10 = 10;
        public static final int ATTRS_35_INDEX_62 = 62;
        public static final int ATTRS_36_INDEX_3 = 3;
        public static final int ATTRS_36_INDEX_55 = 55;
        public static final int ATTRS_38_INDEX_12 = 12;
        public static final int ATTRS_38_INDEX_64 = 64;
        public static final int ATTRS_40_INDEX_0 = 0;
        public static final int ATTRS_46_INDEX_13 = 13;
        public static final int ATTRS_57_INDEX_14 = 14;
        public static final int ATTRS_61_INDEX_0 = 0;
        public static final int ATTRS_61_INDEX_52 = 52;
        public static final int ATTRS_69_INDEX_0;
        public static final int ATTRS_73_INDEX_4;
        public static final int ATTRS_83_INDEX_7 = 7;
        public static final int ATTRS_89_INDEX_1 = 1;
        public static final int ATTRS_94_INDEX_21;
        public static final int ATTRS_103_INDEX_2 = 2;
        public static final int ATTRS_108_INDEX_8 = 8;
        public static final int ATTRS_114_INDEX_3 = 3;
        public static final int ATTRS_120_INDEX_23;
        public static final int ATTRS_123_INDEX_29;
        public static final int ATTRS_125_INDEX_11 = 11;
        public static final int ATTRS_1_INDEX_23 = 23;
        public static final int ATTRS_11_INDEX_6;
        public static final int ATTRS_18_INDEX_0 = 0;
        public static final int ATTRS_18_INDEX_52 = 52;
        public static final int ATTRS_18_INDEX_104 = 104;
        public static final int ATTRS_21_INDEX_5;
        public static final int ATTRS_26_INDEX_5;
        public static final int ATTRS_35_INDEX_11 = 11;
        public static final int ATTRS_35_INDEX_63 = 63;
        public static final int ATTRS_36_INDEX_4 = 4;
        public static final int ATTRS_36_INDEX_56 = 56;
        public static final int ATTRS_38_INDEX_13 = 13;
        public static final int ATTRS_38_INDEX_65 = 65;
        public static final int ATTRS_40_INDEX_1 = 1;
        public static final int ATTRS_46_INDEX_14 = 14;
        public static final int ATTRS_53_INDEX_0 = 0;
        public static final int ATTRS_57_INDEX_15 = 15;
        public static final int ATTRS_61_INDEX_1 = 1;
        public static final int ATTRS_61_INDEX_53 = 53;
        public static final int ATTRS_69_INDEX_1;
        public static final int ATTRS_73_INDEX_5;
        public static final int ATTRS_83_INDEX_8 = 8;
        public static final int ATTRS_94_INDEX_22;
        public static final int ATTRS_103_INDEX_3 = 3;
        public static final int ATTRS_108_INDEX_9;
        public static final int ATTRS_114_INDEX_4 = 4;
        public static final int ATTRS_120_INDEX_24;
        public static final int ATTRS_123_INDEX_30;
        public static final int ATTRS_125_INDEX_12 = 12;
        public static final int ATTRS_129_INDEX_0 = 0;
        /**
         * 24 is the highest ATTRS_1 position named here, so ATTRS_1 needs at least 25 elements.
         * The lowest ATTRS_1 position listed is 1, not 0.
         */
        public static final int ATTRS_1_INDEX_24 = 24;
        public static final int ATTRS_11_INDEX_7;
        public static final int ATTRS_18_INDEX_1 = 1;
        public static final int ATTRS_18_INDEX_53 = 53;
        /**
         * 105 is the highest ATTRS_18 position named here, so ATTRS_18 must hold at least 106
         * elements for every ATTRS_18 index field to be valid.
         */
        public static final int ATTRS_18_INDEX_105 = 105;
        public static final int ATTRS_21_INDEX_6;
        public static final int ATTRS_26_INDEX_6;
        public static final int ATTRS_30_INDEX_0;
        public static final int ATTRS_35_INDEX_12 = 12;
        public static final int ATTRS_35_INDEX_64 = 64;
        public static final int ATTRS_36_INDEX_5 = 5;
        public static final int ATTRS_36_INDEX_57 = 57;
        public static final int ATTRS_38_INDEX_14 = 14;
        public static final int ATTRS_38_INDEX_66 = 66;
        public static final int ATTRS_40_INDEX_2 = 2;
        public static final int ATTRS_46_INDEX_15;
        public static final int ATTRS_53_INDEX_1 = 1;
        public static final int ATTRS_57_INDEX_16 = 16;
        public static final int ATTRS_61_INDEX_2 = 2;
        /**
         * 54 is the highest ATTRS_61 position named here, so ATTRS_61 needs at least 55 elements
         * for all ATTRS_61 index fields to be usable.
         */
        public static final int ATTRS_61_INDEX_54 = 54;
        public static final int ATTRS_69_INDEX_2;
        public static final int ATTRS_73_INDEX_6;
        public static final int ATTRS_83_INDEX_9 = 9;
        public static final int ATTRS_90_INDEX_0 = 0;
        public static final int ATTRS_94_INDEX_23;
        public static final int ATTRS_103_INDEX_4 = 4;
        public static final int ATTRS_108_INDEX_10;
        public static final int ATTRS_114_INDEX_5 = 5;
        public static final int ATTRS_120_INDEX_25;
        public static final int ATTRS_123_INDEX_31;
        public static final int ATTRS_125_INDEX_13 = 13;
        public static final int ATTRS_129_INDEX_1 = 1;
        /**
         * These array fields have no initializer, so each one is assigned once while Values is
         * initialized. Only the reference is final. Any code can overwrite an element such as
         * ATTRS_1[1], and every other reader then sees the changed value. An index field is valid
         * only against the array named in its own prefix. Using ATTRS_38_INDEX_111 on a shorter
         * array, or on a different array, either throws ArrayIndexOutOfBoundsException or reads an
         * unrelated element.
         */
        public static final int[] ATTRS_1;
        public static final int[] ATTRS_2;
        public static final int[] ATTRS_3;
        public static final int[] ATTRS_4;
        public static final int[] ATTRS_5;
        public static final int[] ATTRS_6;
        public static final int[] ATTRS_7;
        public static final int[] ATTRS_8;
        public static final int[] ATTRS_9;
        public static final int[] ATTRS_10;
        public static final int[] ATTRS_11;
        public static final int[] ATTRS_12;
        public static final int[] ATTRS_13;
        public static final int[] ATTRS_14;
        public static final int[] ATTRS_15;
        public static final int[] ATTRS_16;
        public static final int[] ATTRS_17;
        public static final int[] ATTRS_18;
        public static final int[] ATTRS_19;
        public static final int[] ATTRS_20;
        public static final int[] ATTRS_21;
        public static final int[] ATTRS_22;
        public static final int[] ATTRS_23;
        public static final int[] ATTRS_24;
        public static final int[] ATTRS_25;
        public static final int[] ATTRS_26;
        public static final int[] ATTRS_27;
        public static final int[] ATTRS_28;
        public static final int[] ATTRS_29;
        public static final int[] ATTRS_30;
        public static final int[] ATTRS_31;
        public static final int[] ATTRS_32;
        public static final int[] ATTRS_33;
        public static final int[] ATTRS_34;
        public static final int[] ATTRS_35;
        public static final int[] ATTRS_36;
        public static final int[] ATTRS_37;
        public static final int[] ATTRS_38;
        public static final int[] ATTRS_39;
        public static final int[] ATTRS_40;
        public static final int[] ATTRS_41;
        public static final int[] ATTRS_42;
        public static final int[] ATTRS_43;
        public static final int[] ATTRS_44;
        public static final int[] ATTRS_45;
        public static final int[] ATTRS_46;
        public static final int[] ATTRS_47;
        public static final int[] ATTRS_48;
        public static final int[] ATTRS_49;
        public static final int[] ATTRS_50;
        public static final int[] ATTRS_51;
        public static final int[] ATTRS_52;
        public static final int[] ATTRS_53;
        public static final int[] ATTRS_54;
        public static final int[] ATTRS_55;
        public static final int[] ATTRS_56;
        public static final int[] ATTRS_57;
        public static final int[] ATTRS_58;
        public static final int[] ATTRS_59;
        public static final int[] ATTRS_60;
        public static final int[] ATTRS_61;
        public static final int[] ATTRS_62;
        public static final int[] ATTRS_63;
        public static final int[] ATTRS_64;
        public static final int[] ATTRS_65;
        public static final int[] ATTRS_66;
        public static final int[] ATTRS_67;
        public static final int[] ATTRS_68;
        public static final int[] ATTRS_69;
        public static final int[] ATTRS_70;
        public static final int[] ATTRS_71;
        public static final int[] ATTRS_72;
        public static final int[] ATTRS_73;
        public static final int[] ATTRS_74;
        public static final int[] ATTRS_75;
        public static final int[] ATTRS_76;
        public static final int[] ATTRS_77;
        public static final int[] ATTRS_78;
        public static final int[] ATTRS_79;
        public static final int[] ATTRS_80;
        public static final int[] ATTRS_81;
        public static final int[] ATTRS_82;
        public static final int[] ATTRS_83;
        public static final int[] ATTRS_84;
        public static final int[] ATTRS_85;
        public static final int[] ATTRS_86;
        public static final int[] ATTRS_87;
        public static final int[] ATTRS_88;
        public static final int[] ATTRS_89;
        public static final int[] ATTRS_90;
        public static final int[] ATTRS_91;
        public static final int[] ATTRS_92;
        public static final int[] ATTRS_93;
        public static final int[] ATTRS_94;
        public static final int[] ATTRS_95;
        public static final int[] ATTRS_96;
        public static final int[] ATTRS_97;
        public static final int[] ATTRS_98;
        public static final int[] ATTRS_99;
        public static final int[] ATTRS_100;
        public static final int[] ATTRS_101;
        public static final int[] ATTRS_102;
        public static final int[] ATTRS_103;
        public static final int[] ATTRS_104;
        public static final int[] ATTRS_105;
        public static final int[] ATTRS_106;
        public static final int[] ATTRS_107;
        public static final int[] ATTRS_108;
        public static final int[] ATTRS_109;
        public static final int[] ATTRS_110;
        public static final int[] ATTRS_111;
        public static final int[] ATTRS_112;
        public static final int[] ATTRS_113;
        public static final int[] ATTRS_114;
        public static final int[] ATTRS_115;
        public static final int[] ATTRS_116;
        public static final int[] ATTRS_117;
        public static final int[] ATTRS_118;
        public static final int[] ATTRS_119;
        public static final int[] ATTRS_120;
        public static final int[] ATTRS_121;
        public static final int[] ATTRS_122;
        public static final int[] ATTRS_123;
        public static final int[] ATTRS_124;
        public static final int[] ATTRS_125;
        public static final int[] ATTRS_126;
        public static final int[] ATTRS_127;
        public static final int[] ATTRS_128;
        public static final int[] ATTRS_129;
        public static final int[] ATTRS_130;
        public static final int[] ATTRS_131;
        public static final int[] ATTRS_132;
        public static final int[] ATTRS_133;

        static {
            // Each blank index field is set to the position named in its own field name.
            ATTRS_19_INDEX_6 = 6;
            ATTRS_26_INDEX_35 = 35;
            ATTRS_32_INDEX_1 = 1;
            ATTRS_44_INDEX_2 = 2;
            ATTRS_80_INDEX_0 = 0;
            ATTRS_94_INDEX_0 = 0;
            ATTRS_111_INDEX_0 = 0;
            ATTRS_120_INDEX_2 = 2;
            ATTRS_123_INDEX_8 = 8;
            ATTRS_123_INDEX_60 = 60;
            ATTRS_19_INDEX_7 = 7;
            ATTRS_26_INDEX_36 = 36;
            ATTRS_44_INDEX_3 = 3;
            ATTRS_64_INDEX_0 = 0;
            ATTRS_71_INDEX_6 = 6;
            ATTRS_80_INDEX_1 = 1;
            ATTRS_94_INDEX_1 = 1;
            ATTRS_111_INDEX_1 = 1;
            ATTRS_120_INDEX_3 = 3;
            ATTRS_123_INDEX_9 = 9;
            ATTRS_123_INDEX_61 = 61;
            ATTRS_19_INDEX_8 = 8;
            ATTRS_26_INDEX_37 = 37;
            ATTRS_44_INDEX_4 = 4;
            ATTRS_64_INDEX_1 = 1;
            ATTRS_71_INDEX_7 = 7;
            ATTRS_94_INDEX_2 = 2;
            ATTRS_107_INDEX_0 = 0;
            ATTRS_111_INDEX_2 = 2;
            ATTRS_120_INDEX_4 = 4;
            ATTRS_123_INDEX_10 = 10;
            ATTRS_123_INDEX_62 = 62;
            ATTRS_19_INDEX_9 = 9;
            ATTRS_44_INDEX_5 = 5;
            ATTRS_71_INDEX_8 = 8;
            ATTRS_81_INDEX_0 = 0;
            ATTRS_94_INDEX_3 = 3;
            ATTRS_107_INDEX_1 = 1;
            ATTRS_111_INDEX_3 = 3;
            ATTRS_120_INDEX_5 = 5;
            ATTRS_123_INDEX_11 = 11;
            ATTRS_123_INDEX_63 = 63;
            ATTRS_19_INDEX_10 = 10;
            ATTRS_26_INDEX_39 = 39;
            ATTRS_71_INDEX_9 = 9;
            ATTRS_81_INDEX_1 = 1;
            ATTRS_94_INDEX_4 = 4;
            ATTRS_107_INDEX_2 = 2;
            ATTRS_111_INDEX_4 = 4;
            ATTRS_120_INDEX_6 = 6;
            ATTRS_123_INDEX_12 = 12;
            ATTRS_123_INDEX_64 = 64;
            ATTRS_19_INDEX_11 = 11;
            ATTRS_26_INDEX_40 = 40;
            ATTRS_45_INDEX_0 = 0;
            ATTRS_51_INDEX_0 = 0;
            ATTRS_81_INDEX_2 = 2;
            ATTRS_94_INDEX_5 = 5;
            ATTRS_107_INDEX_3 = 3;
            ATTRS_111_INDEX_5 = 5;
            ATTRS_120_INDEX_7 = 7;
            ATTRS_123_INDEX_13 = 13;
            ATTRS_25_INDEX_3 = 3;
            ATTRS_26_INDEX_41 = 41;
            ATTRS_45_INDEX_1 = 1;
            ATTRS_51_INDEX_1 = 1;
            ATTRS_72_INDEX_0 = 0;
            ATTRS_94_INDEX_6 = 6;
            ATTRS_107_INDEX_4 = 4;
            ATTRS_111_INDEX_6 = 6;
            ATTRS_120_INDEX_8 = 8;
            ATTRS_123_INDEX_14 = 14;
            ATTRS_124_INDEX_0 = 0;
            ATTRS_51_INDEX_2 = 2;
            ATTRS_66_INDEX_0 = 0;
            ATTRS_72_INDEX_1 = 1;
            ATTRS_94_INDEX_7 = 7;
            ATTRS_107_INDEX_5 = 5;
            ATTRS_111_INDEX_7 = 7;
            ATTRS_120_INDEX_9 = 9;
            ATTRS_123_INDEX_15 = 15;
            ATTRS_124_INDEX_1 = 1;
            ATTRS_20_INDEX_1 = 1;
            ATTRS_27_INDEX_0 = 0;
            ATTRS_46_INDEX_0 = 0;
            ATTRS_66_INDEX_1 = 1;
            ATTRS_72_INDEX_2 = 2;
            ATTRS_94_INDEX_8 = 8;
            ATTRS_107_INDEX_6 = 6;
            ATTRS_120_INDEX_10 = 10;
            ATTRS_123_INDEX_16 = 16;
            ATTRS_124_INDEX_2 = 2;
            ATTRS_20_INDEX_2 = 2;
            ATTRS_27_INDEX_1 = 1;
            ATTRS_46_INDEX_1 = 1;
            ATTRS_66_INDEX_2 = 2;
            ATTRS_72_INDEX_3 = 3;
            ATTRS_94_INDEX_9 = 9;
            ATTRS_107_INDEX_7 = 7;
            ATTRS_120_INDEX_11 = 11;
            ATTRS_123_INDEX_17 = 17;
            ATTRS_20_INDEX_3 = 3;
            ATTRS_27_INDEX_2 = 2;
            ATTRS_46_INDEX_2 = 2;
            ATTRS_66_INDEX_3 = 3;
            ATTRS_72_INDEX_4 = 4;
            ATTRS_94_INDEX_10 = 10;
            ATTRS_107_INDEX_8 = 8;
            ATTRS_120_INDEX_12 = 12;
            ATTRS_123_INDEX_18 = 18;
            ATTRS_20_INDEX_4 = 4;
            ATTRS_27_INDEX_3 = 3;
            ATTRS_46_INDEX_3 = 3;
            ATTRS_72_INDEX_5 = 5;
            ATTRS_94_INDEX_11 = 11;
            ATTRS_100_INDEX_0 = 0;
            ATTRS_107_INDEX_9 = 9;
            ATTRS_120_INDEX_13 = 13;
            ATTRS_123_INDEX_19 = 19;
            ATTRS_20_INDEX_5 = 5;
            ATTRS_27_INDEX_4 = 4;
            ATTRS_46_INDEX_4 = 4;
            ATTRS_72_INDEX_6 = 6;
            ATTRS_94_INDEX_12 = 12;
            ATTRS_120_INDEX_14 = 14;
            ATTRS_123_INDEX_20 = 20;
            ATTRS_20_INDEX_6 = 6;
            ATTRS_27_INDEX_5 = 5;
            ATTRS_46_INDEX_5 = 5;
            ATTRS_72_INDEX_7 = 7;
            ATTRS_94_INDEX_13 = 13;
            ATTRS_101_INDEX_0 = 0;
            ATTRS_108_INDEX_0 = 0;
            ATTRS_120_INDEX_15 = 15;
            ATTRS_123_INDEX_21 = 21;
            ATTRS_20_INDEX_7 = 7;
            ATTRS_27_INDEX_6 = 6;
            ATTRS_46_INDEX_6 = 6;
            ATTRS_72_INDEX_8 = 8;
            ATTRS_94_INDEX_14 = 14;
            ATTRS_101_INDEX_1 = 1;
            ATTRS_108_INDEX_1 = 1;
            ATTRS_120_INDEX_16 = 16;
            ATTRS_123_INDEX_22 = 22;
            ATTRS_20_INDEX_8 = 8;
            ATTRS_46_INDEX_7 = 7;
            ATTRS_72_INDEX_9 = 9;
            ATTRS_94_INDEX_15 = 15;
            ATTRS_108_INDEX_2 = 2;
            ATTRS_120_INDEX_17 = 17;
            ATTRS_123_INDEX_23 = 23;
            ATTRS_11_INDEX_0 = 0;
            ATTRS_28_INDEX_0 = 0;
            ATTRS_94_INDEX_16 = 16;
            ATTRS_108_INDEX_3 = 3;
            ATTRS_120_INDEX_18 = 18;
            ATTRS_123_INDEX_24 = 24;
            ATTRS_11_INDEX_1 = 1;
            ATTRS_21_INDEX_0 = 0;
            ATTRS_26_INDEX_0 = 0;
            ATTRS_28_INDEX_1 = 1;
            ATTRS_73_INDEX_0 = 0;
            ATTRS_94_INDEX_17 = 17;
            ATTRS_108_INDEX_4 = 4;
            ATTRS_120_INDEX_19 = 19;
            ATTRS_123_INDEX_25 = 25;
            ATTRS_11_INDEX_2 = 2;
            ATTRS_21_INDEX_1 = 1;
            ATTRS_26_INDEX_1 = 1;
            ATTRS_28_INDEX_2 = 2;
            ATTRS_73_INDEX_1 = 1;
            ATTRS_94_INDEX_18 = 18;
            ATTRS_108_INDEX_5 = 5;
            ATTRS_120_INDEX_20 = 20;
            ATTRS_123_INDEX_26 = 26;
            ATTRS_11_INDEX_3 = 3;
            ATTRS_21_INDEX_2 = 2;
            ATTRS_26_INDEX_2 = 2;
            ATTRS_68_INDEX_0 = 0;
            ATTRS_73_INDEX_2 = 2;
            ATTRS_94_INDEX_19 = 19;
            ATTRS_108_INDEX_6 = 6;
            ATTRS_120_INDEX_21 = 21;
            ATTRS_123_INDEX_27 = 27;
            ATTRS_11_INDEX_4 = 4;
            ATTRS_21_INDEX_3 = 3;
            ATTRS_26_INDEX_3 = 3;
            ATTRS_29_INDEX_0 = 0;
            ATTRS_73_INDEX_3 = 3;
            ATTRS_94_INDEX_20 = 20;
            ATTRS_120_INDEX_22 = 22;
            ATTRS_123_INDEX_28 = 28;
            ATTRS_11_INDEX_5 = 5;
            ATTRS_21_INDEX_4 = 4;
            ATTRS_26_INDEX_4 = 4;
            ATTRS_29_INDEX_1 = 1;
            ATTRS_69_INDEX_0 = 0;
            ATTRS_73_INDEX_4 = 4;
            ATTRS_94_INDEX_21 = 21;
            ATTRS_120_INDEX_23 = 23;
            ATTRS_123_INDEX_29 = 29;
            ATTRS_11_INDEX_6 = 6;
            ATTRS_21_INDEX_5 = 5;
            ATTRS_26_INDEX_5 = 5;
            ATTRS_69_INDEX_1 = 1;
            ATTRS_73_INDEX_5 = 5;
            ATTRS_94_INDEX_22 = 22;
            ATTRS_108_INDEX_9 = 9;
            ATTRS_120_INDEX_24 = 24;
            ATTRS_123_INDEX_30 = 30;
            ATTRS_11_INDEX_7 = 7;
            ATTRS_21_INDEX_6 = 6;
            ATTRS_26_INDEX_6 = 6;
            ATTRS_30_INDEX_0 = 0;
            ATTRS_46_INDEX_15 = 15;
            ATTRS_69_INDEX_2 = 2;
            ATTRS_73_INDEX_6 = 6;
            ATTRS_94_INDEX_23 = 23;
            ATTRS_108_INDEX_10 = 10;
            ATTRS_120_INDEX_25 = 25;
            ATTRS_123_INDEX_31 = 31;
        }
    }

// Generated resource identifiers: styleable attribute arrays with their index constants, and a
// small group of further resource ids.
    /**
     * Extras holds styleable id arrays and the int index constants used to read positions within
     * them. Each array and its indexes must stay in step: an index is meaningful only for the
     * array it was computed against.
     */
    public static final class Extras {
        /**
         * These fields are blank finals set in the static block below, so none is a compile-time
         * constant. They can't be used as switch case labels. Every read goes through the field,
         * and the first read of any of them runs the whole static block.
         */
        public static final int A4;
        public static final int A5;
        public static final int A6;
        public static final int Ae;
        public static final int Aj;
        public static final int An;
        public static final int As;
        public static final int B4;
        public static final int B5;
        public static final int B6;
        public static final int Be;
        public static final int Bj;
        public static final int Bn;
        public static final int Bp;
        public static final int Br;
        public static final int Bs;
        public static final int C4;
        public static final int C5;
        public static final int Ce;
        public static final int Cj;
        public static final int Cn;
        public static final int Cr;
        public static final int Cs;
        public static final int D4;
        public static final int D5;
        public static final int D6;
        public static final int De;
        public static final int Dj;
        public static final int Dk;
        public static final int Dm;
        public static final int Dp;
        public static final int Dr;
        public static final int Ds;
        public static final int E4;
        public static final int E5;
        public static final int E6;
        public static final int Ej;
        public static final int Ek;
        public static final int Em;
        public static final int Ep;
        public static final int Er;
        public static final int Es;
        public static final int F5;
        public static final int F6;
        public static final int Fj;
        public static final int Fm;
        public static final int Fn;
        public static final int Fp;
        public static final int Fr;
        public static final int Fs;
        public static final int G0;
        public static final int G4;
        public static final int G5;
        public static final int G6;
        public static final int Ge;
        public static final int Gj;
        public static final int Gk;
        public static final int Gm;
        public static final int Gn;
        public static final int Gp;
        public static final int Gr;
        public static final int Gs;
        public static final int H0;
        public static final int H4;
        public static final int H5;
        public static final int H6;
        public static final int He;
        public static final int Hj;
        public static final int Hk;
        public static final int Hm;
        public static final int Hn;
        public static final int Hp;
        public static final int Hr;
        public static final int Hs;
        public static final int I0;
        public static final int I5;
        public static final int I6;
        public static final int Ij;
        public static final int In;
        public static final int Io;
        public static final int Ip;
        public static final int Ir;
        public static final int Is;
        public static final int J4;
        public static final int J5;
        public static final int J6;
        public static final int Je;
        public static final int Jj;
        public static final int Jk;
        public static final int Jm;
        public static final int Jn;
        public static final int Jp;
        public static final int Jr;
        public static final int Js;
        public static final int K4;
        public static final int K5;
        public static final int K6;
        public static final int Kj;
        public static final int Kk;
        public static final int Km;
        public static final int Ko;
        public static final int Kp;
        public static final int Kr;
        public static final int Ks;
        public static final int L4;
        public static final int L5;
        public static final int L6;
        public static final int Le;
        public static final int Lf;
        public static final int Lj;
        public static final int Lk;
        public static final int Lm;
        public static final int Lp;
        public static final int Lr;
        public static final int Ls;
        public static final int M4;
        public static final int M5;
        public static final int M6;
        public static final int Me;
        public static final int Mf;
        public static final int Mj;
        public static final int Mk;
        public static final int Mm;
        public static final int Mp;
        public static final int Ms;
        public static final int N4;
        public static final int N5;
        public static final int N6;
        public static final int Nf;
        public static final int Nj;
        public static final int Nm;
        public static final int Np;
        public static final int Nr;
        public static final int Ns;
        public static final int O4;
        public static final int O5;
        public static final int O6;
        public static final int Ok;
        public static final int Om;
        public static final int Op;
        public static final int Os;
        public static final int P4;
        public static final int P5;
        public static final int P6;
        public static final int Pk;
        public static final int Pm;
        public static final int Pp;
        public static final int Pr;
        public static final int Ps;
        public static final int Q4;
        public static final int Q5;
        public static final int Q6;
        public static final int Qj;
        public static final int Qm;
        public static final int Qp;
        public static final int Qs;
        public static final int R4;
        public static final int R5;
        public static final int R6;
        public static final int Rj;
        public static final int Rk;
        public static final int Rm;
        public static final int Rp;
        public static final int Rs;
        public static final int Rt;
        public static final int S4;
        public static final int S5;
        public static final int S6;
        public static final int Sk;
        public static final int Sm;
        public static final int Sp;
        public static final int Sr;
        public static final int Ss;
        public static final int St;
        public static final int T4;
        public static final int T5;
        public static final int T6;
        public static final int Tj;
        public static final int Tm;
        public static final int Tp;
        public static final int Ts;
        public static final int Tt;
        public static final int U4;
        public static final int U5;
        public static final int U6;
        public static final int Uj;
        public static final int Uk;
        public static final int Um;
        public static final int Up;
        public static final int Uq;
        public static final int Ur;
        public static final int Us;
        public static final int Ut;
        public static final int V4;
        public static final int V5;
        public static final int V6;
        public static final int Vj;
        public static final int Vk;
        public static final int Vm;
        public static final int Vp;
        public static final int Vr;
        public static final int Vs;
        public static final int Vt;
        public static final int W3;
        public static final int W4;
        public static final int W5;
        public static final int W6;
        public static final int Wk;
        public static final int Wm;
        public static final int Wp;
        public static final int Wq;
        public static final int Wr;
        public static final int Ws;
        public static final int Wt;
        public static final int X3;
        public static final int X4;
        public static final int X5;
        public static final int X6;
        public static final int Xq;
        public static final int Xr;
        public static final int Xt;
        public static final int Y3;
        public static final int Y4;
        public static final int Y5;
        public static final int Y6;
        public static final int Yj;
        public static final int Yk;
        public static final int Ym;
        public static final int Yq;
        public static final int Yr;
        public static final int Yt;
        public static final int Z3;
        public static final int Z4;
        public static final int Z5;
        public static final int Z6;
        public static final int Zj;
        public static final int Zk;
        public static final int Zm;
        public static final int Zr;
        public static final int Zs;
        public static final int a4;
        public static final int a5;
        public static final int a6;
        public static final int ae;
        public static final int ak;
        public static final int al;
        public static final int an;
        public static final int ar;
        public static final int as;
        public static final int at;
        public static final int b4;
        public static final int b6;
        public static final int b7;
        public static final int bk;
        public static final int br;
        public static final int bs;
        public static final int bt;
        public static final int c4;
        public static final int c6;
        public static final int c7;
        public static final int ce;
        public static final int cl;
        public static final int cn;
        public static final int cq;
        public static final int cr;
        public static final int cs;
        public static final int ct;
        public static final int d4;
        public static final int d6;
        public static final int de;
        public static final int dj;
        public static final int dk;
        public static final int dl;
        public static final int dn;
        public static final int dq;
        public static final int dr;
        public static final int ds;
        public static final int dt;
        public static final int e4;
        public static final int e6;
        public static final int ee;
        public static final int ej;
        public static final int ek;
        public static final int en;
        public static final int ep;
        public static final int eq;
        public static final int er;
        public static final int es;
        public static final int et;
        public static final int f4;
        public static final int fe;
        public static final int fk;
        public static final int fl;
        public static final int fn;
        public static final int fp;
        public static final int fq;
        public static final int fr;
        public static final int fs;
        public static final int ft;
        public static final int g4;
        public static final int g6;
        public static final int gk;
        public static final int gl;
        public static final int gn;
        public static final int gp;
        public static final int gq;
        public static final int gr;
        public static final int gs;
        public static final int gt;
        public static final int h4;
        public static final int h6;
        public static final int he;
        public static final int hf;
        public static final int hl;
        public static final int hn;
        public static final int hp;
        public static final int hq;
        public static final int hr;
        public static final int hs;
        public static final int i5;
        public static final int i6;
        public static final int ie;
        public static final int if__2;
        public static final int ik;
        public static final int in;
        public static final int ip;
        public static final int iq;
        public static final int ir;
        public static final int is;
        public static final int it;
        public static final int jf;
        public static final int jj;
        public static final int jk;
        public static final int jn;
        public static final int jp;
        public static final int jq;
        public static final int jr;
        public static final int js;
        public static final int jt;
        public static final int k4;
        public static final int k6;
        public static final int ke;
        public static final int kj;
        public static final int kk;
        public static final int kn;
        public static final int kp;
        public static final int kr;
        public static final int ks;
        public static final int kt;
        public static final int l4;
        public static final int l6;
        public static final int le;
        public static final int lj;
        public static final int lk;
        public static final int ln;
        public static final int lp;
        public static final int lr;
        public static final int ls;
        public static final int m4;
        public static final int m6;
        public static final int me;
        public static final int mj;
        public static final int mk;
        public static final int mn;
        public static final int mp;
        public static final int mr;
        public static final int ms;
        public static final int n4;
        public static final int n6;
        public static final int ne;
        public static final int nk;
        public static final int nn;
        public static final int no;
        public static final int np;
        public static final int nr;
        public static final int ns;
        public static final int o4;
        public static final int o6;
        public static final int oe;
        public static final int ok;
        public static final int on;
        public static final int or;
        public static final int os;
        public static final int p4;
        public static final int p6;
        public static final int pe;
        public static final int pk;
        public static final int pn;
        public static final int po;
        public static final int pp;
        public static final int pr;
        public static final int ps;
        public static final int q4;
        public static final int q6;
        public static final int qe;
        public static final int qk;
        public static final int qn;
        public static final int qo;
        public static final int qp;
        public static final int qr;
        public static final int qs;
        public static final int r4;
        public static final int re;
        public static final int rk;
        public static final int rn;
        public static final int rp;
        public static final int rr;
        public static final int rs;
        public static final int s0;
        public static final int s6;
        public static final int sn;
        public static final int sp;
        public static final int sr;
        public static final int ss;
        public static final int t0;
        public static final int t4;
        public static final int t5;
        public static final int t6;
        public static final int tk;
        public static final int tn;
        public static final int tp;
        public static final int tr;
        public static final int ts;
        public static final int u0;
        public static final int u4;
        public static final int u5;
        public static final int u6;
        public static final int uk;
        public static final int un;
        public static final int up;
        public static final int ur;
        public static final int us;
        public static final int v0;
        public static final int v4;
        public static final int v5;
        public static final int vj;
        public static final int vk;
        public static final int vn;
        public static final int vp;
        public static final int vr;
        public static final int vs;
        public static final int w0;
        public static final int w4;
        public static final int w5;
        public static final int w6;
        public static final int wk;
        public static final int wn;
        public static final int wr;
        public static final int ws;
        public static final int x0;
        public static final int x4;
        public static final int x5;
        public static final int x6;
        public static final int xj;
        public static final int xk;
        public static final int xn;
        public static final int xr;
        public static final int xs;
        public static final int y0;
        public static final int y4;
        public static final int y5;
        public static final int yj;
        public static final int yk;
        public static final int yn;
        public static final int yp;
        public static final int yr;
        public static final int ys;
        public static final int z0;
        public static final int z4;
        public static final int z5;
        public static final int z6;
        public static final int ze;
        public static final int zj;
        public static final int zk;
        public static final int zn;
        public static final int zp;
        public static final int zr;
        public static final int zs;
        public static final int[] a;
        public static final int[] E;
        public static final int[] G;
        public static final int[] I;
        public static final int[] J;
        public static final int[] Q;
        public static final int[] T;
        public static final int[] c0;
        public static final int[] j0;
        public static final int[] m0;
        public static final int[] r0;
        public static final int[] A0;
        public static final int[] F0;
        public static final int[] J0;
        public static final int[] O0;
        public static final int[] T0;
        public static final int[] b1;
        public static final int[] x1;
        public static final int[] V3;
        public static final int[] i4;
        public static final int[] s4;
        public static final int[] F4;
        public static final int[] I4;
        public static final int[] c5;
        public static final int[] e5;
        public static final int[] s5;
        public static final int[] j6;
        public static final int[] r6;
        public static final int[] v6;
        public static final int[] y6;
        public static final int[] C6;
        public static final int[] a7;
        public static final int[] d7;
        public static final int[] h7;
        public static final int[] m7;
        public static final int[] t9;
        public static final int[] hb;
        public static final int[] kb;
        public static final int[] td;
        public static final int[] wd;
        public static final int[] Ed;
        public static final int[] Od;
        public static final int[] Xd;
        public static final int[] Zd;
        public static final int[] ge;
        public static final int[] je;
        public static final int[] Ie;
        public static final int[] Ke;
        public static final int[] Ne;
        public static final int[] Ve;
        public static final int[] gf;
        public static final int[] kf;
        public static final int[] xf;
        public static final int[] Af;
        public static final int[] Kf;
        public static final int[] Pf;
        public static final int[] ig;
        public static final int[] Dg;
        public static final int[] Qg;
        public static final int[] lh;
        public static final int[] wh;
        public static final int[] Ni;
        public static final int[] Xi;
        public static final int[] cj;
        public static final int[] fj;
        public static final int[] ij;
        public static final int[] nj;
        public static final int[] uj;
        public static final int[] wj;
        public static final int[] Sj;
        public static final int[] Wj;
        public static final int[] hk;
        public static final int[] sk;
        public static final int[] Fk;
        public static final int[] Ik;
        public static final int[] Nk;
        public static final int[] Qk;
        public static final int[] Tk;
        public static final int[] Xk;
        public static final int[] bl;
        public static final int[] el;
        public static final int[] il;
        public static final int[] pl;
        public static final int[] Nl;
        public static final int[] Xl;
        public static final int[] em;
        public static final int[] lm;
        public static final int[] om;
        public static final int[] vm;
        public static final int[] ym;
        public static final int[] Cm;
        public static final int[] Im;
        public static final int[] Xm;
        public static final int[] bn;
        public static final int[] Kn;
        public static final int[] Nn;
        public static final int[] ao;
        public static final int[] eo;
        public static final int[] go;
        public static final int[] mo;
        public static final int[] oo;
        public static final int[] ro;
        public static final int[] uo;
        public static final int[] Ho;
        public static final int[] Jo;
        public static final int[] Lo;
        public static final int[] dp;
        public static final int[] op;
        public static final int[] Ap;
        public static final int[] Xp;
        public static final int[] bq;
        public static final int[] kq;
        public static final int[] qq;
        public static final int[] tq;
        public static final int[] Aq;
        public static final int[] Cq;
        public static final int[] Eq;
        public static final int[] Tq;
        public static final int[] Vq;
        public static final int[] Zq;
        public static final int[] Ar;
        public static final int[] Rr;
        public static final int[] Tr;
        public static final int[] ht;
        public static final int[] lt;
        public static final int[] Qt;
        public static final int[] Zt;
        public static final int[] lu;
        public static final int[] xu;
        public static final int[] Du;
        public static final int[] Ju;
        public static final int[] Nu;
        public static final int[] Pu;

        static {
            // This block runs once, top to bottom, when Extras is first initialized. It allocates
            // every array below, even if the caller only wanted one int. Other threads that touch
            // Extras meanwhile wait until it finishes. If anything here throws, the first user
            // gets ExceptionInInitializerError and later users get NoClassDefFoundError.
            A4 = 7;
            // A5 repeats A4's value of 7 on purpose. Each index constant is a position in its own
            // array, so equal values across constants are normal. Equal values don't mean the same
            // attribute or the same array.
            A5 = 7;
            A6 = 1;
            Ae = 16;
            Aj = 3;
            An = 24;
            As = 32;
            B4 = 8;
            B5 = 8;
            B6 = 2;
            Be = 17;
            Bj = 4;
            Bn = 25;
            // Both Bp and Br are 0, the first slot of whatever array each belongs to. Index 0 is
            // valid for any non-empty array but not for I.
            Bp = 0;
            Br = 0;
            Bs = 33;
            C4 = 9;
            C5 = 9;
            Ce = 18;
            Cj = 5;
            Cn = 26;
            Cr = 1;
            Cs = 34;
            D4 = 10;
            D5 = 10;
            D6 = 0;
            De = 19;
            Dj = 6;
            Dk = 10;
            Dm = 0;
            Dp = 2;
            Dr = 2;
            Ds = 35;
            E4 = 11;
            E5 = 11;
            E6 = 1;
            Ej = 7;
            Ek = 11;
            Em = 1;
            Ep = 3;
            Er = 3;
            Es = 36;
            F5 = 12;
            F6 = 2;
            Fj = 8;
            Fm = 2;
            Fn = 29;
            Fp = 4;
            Fr = 4;
            Fs = 37;
            G0 = 0;
            G4 = 0;
            G5 = 13;
            G6 = 3;
            Ge = 22;
            Gj = 9;
            Gk = 0;
            Gm = 3;
            Gn = 30;
            Gp = 5;
            Gr = 5;
            Gs = 38;
            H0 = 1;
            H4 = 1;
            H5 = 14;
            H6 = 4;
            He = 23;
            Hj = 10;
            Hk = 1;
            Hm = 4;
            Hn = 31;
            Hp = 6;
            Hr = 6;
            Hs = 39;
            I0 = 2;
            I5 = 15;
            I6 = 5;
            Ij = 11;
            In = 32;
            Io = 0;
            Ip = 7;
            Ir = 7;
            Is = 40;
            J4 = 0;
            J5 = 16;
            J6 = 6;
            Je = 0;
            Jj = 12;
            Jk = 0;
            Jm = 0;
            Jn = 33;
            Jp = 8;
            Jr = 8;
            Js = 41;
            K4 = 1;
            K5 = 17;
            K6 = 7;
            Kj = 13;
            Kk = 1;
            Km = 1;
            Ko = 0;
            Kp = 9;
            Kr = 9;
            Ks = 42;
            L4 = 2;
            L5 = 18;
            L6 = 8;
            Le = 0;
            Lf = 0;
            Lj = 14;
            Lk = 2;
            Lm = 2;
            Lp = 10;
            Lr = 10;
            Ls = 43;
            M4 = 3;
            M5 = 19;
            M6 = 9;
            Me = 1;
            Mf = 1;
            Mj = 15;
            Mk = 3;
            Mm = 3;
            Mp = 11;
            Ms = 44;
            N4 = 4;
            N5 = 20;
            N6 = 10;
            Nf = 2;
            Nj = 16;
            Nm = 4;
            Np = 12;
            Nr = 12;
            Ns = 45;
            O4 = 5;
            O5 = 21;
            O6 = 11;
            Ok = 0;
            Om = 5;
            Op = 13;
            Os = 46;
            P4 = 6;
            P5 = 22;
            P6 = 12;
            Pk = 1;
            Pm = 6;
            Pp = 14;
            Pr = 14;
            Ps = 47;
            Q4 = 7;
            Q5 = 23;
            Q6 = 13;
            Qj = 19;
            Qm = 7;
            Qp = 15;
            Qs = 48;
            R4 = 8;
            R5 = 24;
            R6 = 14;
            Rj = 20;
            Rk = 0;
            Rm = 8;
            Rp = 16;
            Rs = 49;
            Rt = 0;
            S4 = 9;
            S5 = 25;
            S6 = 15;
            Sk = 1;
            Sm = 9;
            Sp = 17;
            Sr = 0;
            Ss = 50;
            St = 1;
            T4 = 10;
            T5 = 26;
            T6 = 16;
            Tj = 0;
            Tm = 10;
            Tp = 18;
            Ts = 51;
            Tt = 2;
            U4 = 11;
            U5 = 27;
            U6 = 17;
            Uj = 1;
            Uk = 0;
            Um = 11;
            Up = 19;
            Uq = 0;
            Ur = 0;
            Us = 52;
            Ut = 3;
            V4 = 12;
            V5 = 28;
            V6 = 18;
            Vj = 2;
            Vk = 1;
            Vm = 12;
            Vp = 20;
            Vr = 1;
            Vs = 53;
            Vt = 4;
            W3 = 0;
            W4 = 13;
            W5 = 29;
            W6 = 19;
            Wk = 2;
            Wm = 13;
            Wp = 21;
            Wq = 0;
            Wr = 2;
            Ws = 54;
            Wt = 5;
            X3 = 1;
            X4 = 14;
            X5 = 30;
            X6 = 20;
            Xq = 1;
            Xr = 3;
            Xt = 6;
            Y3 = 2;
            Y4 = 15;
            Y5 = 31;
            Y6 = 21;
            Yj = 1;
            Yk = 0;
            Ym = 0;
            Yq = 2;
            Yr = 4;
            Yt = 7;
            Z3 = 3;
            Z4 = 16;
            Z5 = 32;
            Z6 = 22;
            Zj = 2;
            Zk = 1;
            Zm = 1;
            Zr = 5;
            Zs = 57;
            a4 = 4;
            a5 = 17;
            a6 = 33;
            ae = 0;
            ak = 3;
            al = 2;
            an = 2;
            ar = 0;
            as = 6;
            at = 58;
            b4 = 5;
            b6 = 34;
            b7 = 0;
            bk = 4;
            br = 1;
            bs = 7;
            bt = 59;
            c4 = 6;
            c6 = 35;
            c7 = 1;
            ce = 2;
            cl = 0;
            cn = 0;
            cq = 0;
            cr = 2;
            cs = 8;
            ct = 60;
            d4 = 7;
            d6 = 36;
            de = 3;
            dj = 0;
            dk = 6;
            dl = 1;
            dn = 1;
            dq = 1;
            dr = 3;
            ds = 9;
            dt = 61;
            e4 = 8;
            e6 = 37;
            ee = 4;
            ej = 1;
            ek = 7;
            en = 2;
            ep = 0;
            eq = 2;
            er = 4;
            es = 10;
            et = 62;
            f4 = 9;
            fe = 5;
            fk = 8;
            fl = 0;
            fn = 3;
            fp = 1;
            fq = 3;
            fr = 5;
            fs = 11;
            ft = 63;
            g4 = 10;
            g6 = 39;
            gk = 9;
            gl = 1;
            gn = 4;
            gp = 2;
            gq = 4;
            gr = 6;
            gs = 12;
            // At 64, this is the largest index set in this block. It is only valid for an array of
            // at least 65 entries. Using it with a shorter array reads out of range.
            gt = 64;
            h4 = 11;
            h6 = 40;
            he = 0;
            hf = 0;
            hl = 2;
            hn = 5;
            hp = 3;
            hq = 5;
            hr = 7;
            hs = 13;
            i5 = 3;
            i6 = 41;
            ie = 1;
            if__2 = 1;
            ik = 0;
            in = 6;
            ip = 4;
            iq = 6;
            ir = 8;
            is = 14;
            it = 0;
            jf = 2;
            jj = 0;
            jk = 1;
            jn = 7;
            jp = 5;
            jq = 7;
            jr = 9;
            js = 15;
            jt = 1;
            k4 = 1;
            k6 = 0;
            ke = 0;
            kj = 1;
            kk = 2;
            kn = 8;
            kp = 6;
            kr = 10;
            ks = 16;
            kt = 2;
            l4 = 2;
            l6 = 1;
            le = 1;
            lj = 2;
            lk = 3;
            ln = 9;
            lp = 7;
            lr = 11;
            ls = 17;
            m4 = 3;
            m6 = 2;
            me = 2;
            mj = 3;
            mk = 4;
            mn = 10;
            mp = 8;
            mr = 12;
            ms = 18;
            n4 = 4;
            n6 = 3;
            ne = 3;
            nk = 5;
            nn = 11;
            no = 0;
            np = 9;
            nr = 13;
            ns = 19;
            o4 = 5;
            o6 = 4;
            oe = 4;
            ok = 6;
            on = 12;
            or = 14;
            os = 20;
            p4 = 6;
            p6 = 5;
            pe = 5;
            pk = 7;
            pn = 13;
            po = 0;
            pp = 0;
            pr = 15;
            ps = 21;
            q4 = 7;
            q6 = 6;
            qe = 6;
            qk = 8;
            qn = 14;
            qo = 1;
            qp = 1;
            qr = 16;
            qs = 22;
            r4 = 8;
            re = 7;
            rk = 9;
            rn = 15;
            rp = 2;
            rr = 17;
            rs = 23;
            s0 = 0;
            s6 = 0;
            sn = 16;
            sp = 3;
            sr = 18;
            ss = 24;
            t0 = 1;
            t4 = 0;
            t5 = 0;
            t6 = 1;
            tk = 0;
            tn = 17;
            tp = 4;
            tr = 19;
            ts = 25;
            u0 = 2;
            u4 = 1;
            u5 = 1;
            u6 = 2;
            uk = 1;
            un = 18;
            up = 5;
            ur = 20;
            us = 26;
            v0 = 3;
            v4 = 2;
            v5 = 2;
            vj = 0;
            vk = 2;
            vn = 19;
            vp = 6;
            vr = 21;
            vs = 27;
            w0 = 4;
            w4 = 3;
            w5 = 3;
            w6 = 0;
            wk = 3;
            wn = 20;
            wr = 22;
            ws = 28;
            x0 = 5;
            x4 = 4;
            x5 = 4;
            x6 = 1;
            xj = 0;
            xk = 4;
            xn = 21;
            xr = 23;
            xs = 29;
            y0 = 6;
            y4 = 5;
            y5 = 5;
            yj = 1;
            yk = 5;
            yn = 22;
            yp = 9;
            yr = 24;
            ys = 30;
            z0 = 7;
            z4 = 6;
            z5 = 6;
            z6 = 0;
            ze = 15;
            zj = 2;
            zk = 6;
            zn = 23;
            zp = 10;
            zr = 25;
            zs = 31;
            // Every styleable array keeps its ids in strictly ascending order, which attribute
            // lookup by array requires. A new id must go into its sorted slot. Inserting one
            // shifts every later position, so the index constants for all later entries must move
            // with it. For example, an insert between 2130968680 and 2130968681 moves 2130968681
            // from index 2 to index 3.
            a = new int[]{2130968670, 2130968680, 2130968681, 2130968917, 2130968918, 2130968919, 2130968920,
                    2130968921, 2130968922, 2130968964, 2130968994, 2130968995, 2130969037, 2130969217, 2130969224,
                    2130969230, 2130969231, 2130969237, 2130969299, 2130969335, 2130969531, 2130969713, 2130969780,
                    2130969806, 2130969807, 2130970115, 2130970119, 2130970267, 2130970280};
            // E, G and the other one-entry arrays accept only index 0. Any index constant above 0
            // is out of range for them.
            E = new int[]{16842931};
            G = new int[]{16843071};
            I = new int[0];
            // J starts with the same two ids as a, so indexes 0 and 1 agree in both. At index 2
            // they diverge: 2130968834 here, 2130968681 in a. Indexes past the shared prefix are
            // not interchangeable.
            J = new int[]{2130968670, 2130968680, 2130968834, 2130969217, 2130970119, 2130970280};
            Q = new int[]{2130969068, 2130969306};
            // Where an array mixes ids, the smaller ids always come first, as ascending order
            // requires. A new small id belongs at the front, and adding it shifts every existing
            // index in that array by one.
            T = new int[]{16842994, 2130968740, 2130968741, 2130969519, 2130969520, 2130969707, 2130969982, 2130969985};
            // c0 and tq hold the same six ids in the same order, but they are separate array
            // objects. Indexes agree between them, while a comparison by reference does not.
            c0 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            j0 = new int[]{16842960, 16843161};
            m0 = new int[]{16843161, 16843849, 16843850, 16843851};
            r0 = new int[]{16842964, 16843919, 16844096, 2130969037, 2130969069, 2130969505, 2130969506, 2130970070};
            A0 = new int[]{2130970061, 2130970062, 2130970066, 2130970067};
            F0 = new int[]{2130969499, 2130969500, 2130969501};
            J0 = new int[]{16843033, 2130970010, 2130970265, 2130970266};
            O0 = new int[]{16843074, 2130970261, 2130970262, 2130970263};
            T0 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            b1 = new int[]{16842804, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130969013, 2130969014,
                    2130969015, 2130969016, 2130969018, 2130969019, 2130969020, 2130969021, 2130969121, 2130969155,
                    2130969164, 2130969425, 2130969510, 2130970191, 2130970241};
            // x1 is one of the longest arrays here. A change inside its sorted run shifts the
            // index constants of every entry after the change point.
            x1 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
                    2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
                    2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
                    2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
                    2130968607, 2130968608, 2130968613, 2130968627, 2130968628, 2130968629, 2130968630, 2130968663,
                    2130968715, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968743, 2130968744,
                    2130968763, 2130968772, 2130968848, 2130968850, 2130968852, 2130968854, 2130968855, 2130968856,
                    2130968857, 2130968874, 2130968876, 2130968889, 2130968932, 2130968985, 2130968990, 2130968991,
                    2130969000, 2130969005, 2130969025, 2130969026, 2130969031, 2130969032, 2130969034, 2130969230,
                    2130969294, 2130969515, 2130969516, 2130969517, 2130969518, 2130969521, 2130969522, 2130969523,
                    2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969747, 2130969748,
                    2130969749, 2130969779, 2130969781, 2130969838, 2130969840, 2130969841, 2130969842, 2130969928,
                    2130969933, 2130969937, 2130969938, 2130970003, 2130970004, 2130970152, 2130970214, 2130970216,
                    2130970217, 2130970218, 2130970220, 2130970221, 2130970222, 2130970223, 2130970229, 2130970231,
                    2130970283, 2130970284, 2130970286, 2130970287, 2130970356, 2130970369, 2130970370, 2130970371,
                    2130970372, 2130970373, 2130970374, 2130970375, 2130970376, 2130970377, 2130970378};
            V3 = new int[]{2130968672, 2130968685, 2130968686, 2130968688, 2130968689, 2130968690, 2130969233,
                    2130969234, 2130969604, 2130969721, 2130970341, 2130970342};
            i4 = new int[]{16843065, 2130969222, 2130969300, 2130969653, 2130969970, 2130969972, 2130970298, 2130970301,
                    2130970303};
            s4 = new int[]{2130968682, 2130969037, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
                    2130969225, 2130969712, 2130969739, 2130969741, 2130969742};
            // F4 has two entries, so only indexes 0 and 1 apply. That holds for every two-entry
            // array here, such as Q, j0 and qq.
            F4 = new int[]{16843072, 2130969329};
            I4 = new int[]{16843039, 16843040, 16843840, 2130968682, 2130968699, 2130968700, 2130968701, 2130968702,
                    2130968703, 2130968705, 2130968706, 2130968707, 2130969189, 2130969739, 2130969741, 2130969742,
                    2130969745, 2130969943, 2130969946};
            c5 = new int[]{2130968639};
            e5 = new int[]{16843071, 16843072, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753,
                    2130968923, 2130968924, 2130968926, 2130968927, 2130968929};
            s5 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968766, 2130968767,
                    2130968770, 2130968771, 2130968773, 2130968774, 2130968775, 2130968777, 2130968778, 2130968779,
                    2130968780, 2130968781, 2130968782, 2130968783, 2130968788, 2130968789, 2130968790, 2130968792,
                    2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130969058,
                    2130969223, 2130969260, 2130969282, 2130969856, 2130969943, 2130969946, 2130969978, 2130970232,
                    2130970243};
            j6 = new int[]{2130968765, 2130968784, 2130968785, 2130968786, 2130969941, 2130969986, 2130969988};
            r6 = new int[]{2130969301, 2130969303, 2130969304};
            v6 = new int[]{2130968823, 2130968826};
            y6 = new int[]{2130968824, 2130969592, 2130969942};
            C6 = new int[]{2130968839, 2130968840, 2130968841, 2130968930, 2130969071, 2130969072, 2130969073,
                    2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969085, 2130969166, 2130969609,
                    2130969904, 2130969906, 2130970071, 2130970267, 2130970269, 2130970270, 2130970277, 2130970282};
            a7 = new int[]{2130969434, 2130969435};
            d7 = new int[]{16843173, 16843551, 2130968640};
            h7 = new int[]{16843015, 2130968738, 2130968745, 2130968746};
            // m7 and kb share a long common run, but kb inserts 16843189 and 16843190 after
            // 16843072. So 16843551 sits at index 13 in m7 and at index 15 in kb. An index meant
            // for one of these arrays must never be used on the other.
            m7 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                    16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968652,
                    2130968694, 2130968695, 2130968696, 2130968761, 2130968911, 2130968912, 2130969012, 2130969135,
                    2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
                    2130969144, 2130969145, 2130969146, 2130969147, 2130969149, 2130969150, 2130969151, 2130969152,
                    2130969153, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442,
                    2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448, 2130969449, 2130969450,
                    2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458,
                    2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466,
                    2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474,
                    2130969475, 2130969476, 2130969477, 2130969479, 2130969480, 2130969484, 2130969485, 2130969486,
                    2130969487, 2130969488, 2130969489, 2130969688, 2130969689, 2130969757, 2130969770, 2130970307,
                    2130970309, 2130970357};
            t9 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
                    16843071, 16843072, 16843699, 16843700, 16843840, 2130968694, 2130968695, 2130968696, 2130968761,
                    2130968908, 2130968911, 2130968912, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
                    2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
                    2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969427, 2130969436, 2130969437,
                    2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445,
                    2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453,
                    2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461,
                    2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469,
                    2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477,
                    2130969479, 2130969480, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489,
                    2130969496};
            hb = new int[]{2130968914, 2130969777};
            // This array is read by position like the others. Its extra entries shift every later
            // entry relative to m7, so no index constant may be shared between the two.
            kb = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                    16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                    16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968652, 2130968694, 2130968695, 2130968696, 2130968761, 2130968911, 2130968912, 2130968980,
                    2130969012, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141,
                    2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969149, 2130969150,
                    2130969151, 2130969152, 2130969153, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440,
                    2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448,
                    2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456,
                    2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464,
                    2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472,
                    2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969479, 2130969480, 2130969484,
                    2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969688, 2130969689, 2130969757,
                    2130969770, 2130970307, 2130970309};
            td = new int[]{2130969412, 2130970069};
            // wd begins with 16842931, the same single id E holds. It is at index 0 in both
            // arrays, but only because it is the smallest entry in each.
            wd = new int[]{16842931, 2130969431, 2130969432, 2130969433, 2130969478, 2130969490, 2130969491};
            Ed = new int[]{2130968662, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963,
                    2130968965, 2130968966};
            Od = new int[]{2130968658, 2130968659, 2130968692, 2130968847, 2130969017, 2130969174, 2130970002,
                    2130970248};
            // This single id, 2130969037, also appears in many arrays at other positions, for
            // example index 12 of a. Here it can only be read at index 0. The same attribute needs
            // a separate index constant for each array that holds it.
            Xd = new int[]{2130969037};
            Zd = new int[]{2130968838, 2130969037, 2130969079, 2130969223, 2130969978, 2130969984};
            ge = new int[]{2130968697, 2130968698};
            je = new int[]{16842766, 2130968682, 2130968683, 2130968714, 2130969037, 2130969058, 2130969091, 2130969092,
                    2130969100, 2130969101, 2130969102, 2130969104, 2130969108, 2130969109, 2130969110, 2130969223,
                    2130969235, 2130969607, 2130969798, 2130969856, 2130969943, 2130969946, 2130969978, 2130970334};
            Ie = new int[]{2130968697};
            Ke = new int[]{2130969346, 2130969511};
            Ne = new int[]{2130969156, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162};
            Ve = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969154, 2130969163, 2130969164,
                    2130969165, 2130970314};
            gf = new int[]{16843017, 16843264, 2130969168};
            kf = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            xf = new int[]{16843173, 16844052};
            Af = new int[]{2130968649, 2130968732, 2130968931, 2130968954, 2130969736, 2130969870, 2130969876,
                    2130969897, 2130970361};
            Kf = new int[]{2130969739, 2130969741, 2130969742, 2130969745};
            // Pf is a strict superset of ig's first ten framework ids, with two extras inserted
            // early. Ids common to both are therefore found at different positions.
            Pf = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130968957, 2130969170, 2130969688, 2130969690, 2130970307,
                    2130970309};
            // This array lacks 16843552 and 16843553, which Pf has. From the second entry on, the
            // same attribute sits at a different position than in Pf.
            ig = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                    16843840, 2130968957, 2130969170, 2130969688, 2130969690, 2130970307, 2130970309, 2130970363,
                    2130970364, 2130970365, 2130970366};
            Dg = new int[]{2130968957, 2130969012, 2130969170, 2130969376, 2130969690, 2130969757, 2130969759,
                    2130969760, 2130969761, 2130969762, 2130969989, 2130970307};
            // Qg matches ig for its first 16 entries, then inserts 2130970362. That moves
            // 2130970363 from index 16 in ig to index 17 here. Indexes at 16 and above differ
            // between the two arrays.
            Qg = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                    16843840, 2130968957, 2130969170, 2130969688, 2130969690, 2130970307, 2130970309, 2130970362,
                    2130970363, 2130970364, 2130970365};
            lh = new int[]{2130969170, 2130969690, 2130969691, 2130969692, 2130969723, 2130969725, 2130969726,
                    2130970311, 2130970312, 2130970313};
            wh = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                    2130968694, 2130968695, 2130968696, 2130968761, 2130968911, 2130968912, 2130969436, 2130969437,
                    2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445,
                    2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453,
                    2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461,
                    2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969468, 2130969469, 2130969470,
                    2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969479,
                    2130969480, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969606,
                    2130969616, 2130969652, 2130969658};
            Ni = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968995, 2130969003, 2130969647,
                    2130969976};
            Xi = new int[]{16842931, 16842996, 16842997, 16843137};
            cj = new int[]{2130969298, 2130969302};
            fj = new int[]{16843436, 16843437};
            ij = new int[]{2130968675, 2130968676, 2130968677, 2130968678};
            nj = new int[]{2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569};
            uj = new int[]{16843296};
            wj = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968682, 2130968683,
                    2130968939, 2130969037, 2130969237, 2130969263, 2130969269, 2130969278, 2130969285, 2130969286,
                    2130969856, 2130969943, 2130969946, 2130970101, 2130970105};
            Sj = new int[]{2130968764, 2130969941, 2130969988};
            Wj = new int[]{16843277, 2130968967, 2130968968, 2130968969, 2130968970, 2130969719, 2130969839, 2130970379,
                    2130970380, 2130970381};
            hk = new int[]{16843191, 16843192, 16843193, 16843194, 2130969327, 2130969339, 2130969340, 2130969347,
                    2130969348, 2130969352};
            sk = new int[]{16843237, 2130968750, 2130968766, 2130968768, 2130968769, 2130968770, 2130969856, 2130969943,
                    2130969946, 2130970063, 2130970101, 2130970105};
            // Fk and Nk have identical contents but are distinct objects. An index valid for one
            // is valid for the other.
            Fk = new int[]{2130968745, 2130970335};
            Ik = new int[]{2130968996, 2130969001, 2130969002, 2130969004};
            Nk = new int[]{2130968745, 2130970335};
            Qk = new int[]{2130969943, 2130969946};
            Tk = new int[]{16843958, 16844159, 2130969510};
            Xk = new int[]{16842804, 16844159, 2130969510};
            bl = new int[]{2130968825, 2130969402};
            el = new int[]{2130969712, 2130970116, 2130970268};
            il = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            pl = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                    16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968645, 2130968916,
                    2130969285, 2130969286, 2130969722, 2130969971, 2130970289};
            Nl = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969796, 2130970109};
            Xl = new int[]{2130969659, 2130969660, 2130969661, 2130969662, 2130969663, 2130969664};
            em = new int[]{2130968652, 2130969012, 2130969687, 2130969689, 2130969757, 2130970307};
            lm = new int[]{2130969724, 2130969727};
            om = new int[]{2130968656, 2130968956, 2130969427, 2130969673, 2130969688, 2130969979};
            vm = new int[]{2130968971, 2130969428};
            ym = new int[]{2130970188, 2130970189, 2130970190};
            Cm = new int[]{16843093, 16843097, 16843173, 2130969553, 2130969943};
            Im = new int[]{2130968682, 2130969037, 2130969325, 2130969326, 2130969331, 2130969332, 2130969336,
                    2130969337, 2130969338, 2130969350, 2130969351, 2130969352, 2130969415, 2130969649};
            Xm = new int[]{2130969216, 2130969334, 2130969650};
            bn = new int[]{16842931, 16842964, 16842973, 16843039, 2130968717, 2130969001, 2130969002, 2130969023,
                    2130969037, 2130969216, 2130969326, 2130969328, 2130969330, 2130969331, 2130969332, 2130969333,
                    2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969349,
                    2130969352, 2130969353, 2130969649, 2130969943, 2130969946, 2130970110, 2130970111, 2130970112,
                    2130970113, 2130970290};
            Kn = new int[]{2130968821, 2130970187};
            Nn = new int[]{2130969008, 2130969009, 2130969010, 2130969509, 2130969601, 2130969615, 2130969693,
                    2130969717, 2130969728, 2130970291, 2130970292, 2130970296};
            ao = new int[]{16843126, 16843465, 2130969735};
            eo = new int[]{2130970060};
            go = new int[]{16842972, 16843551, 2130969467, 2130969688, 2130970357};
            mo = new int[]{2130969592};
            oo = new int[]{2130969656, 2130970338};
            ro = new int[]{2130969738, 2130969744};
            uo = new int[]{16842948, 16842987, 16842993, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118,
                    2130969429, 2130969855, 2130970001, 2130970053};
            Ho = new int[]{2130969314};
            Jo = new int[]{2130968704};
            Lo = new int[]{16842970, 16843039, 16843296, 16843364, 2130968827, 2130968907, 2130968972, 2130969208,
                    2130969290, 2130969426, 2130969835, 2130969836, 2130969926, 2130969927, 2130970114, 2130970123,
                    2130970360};
            dp = new int[]{2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968940, 2130968941,
                    2130968942, 2130968943, 2130968944};
            op = new int[]{2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929,
                    2130969943, 2130969946, 2130970101, 2130970105};
            Ap = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969213, 2130969214, 2130969413,
                    2130969414, 2130970249, 2130970250, 2130970252, 2130970253, 2130970254, 2130970258, 2130970259,
                    2130970260, 2130970264, 2130970298, 2130970299, 2130970300, 2130970302};
            Xp = new int[]{2130969995, 2130969996, 2130969997};
            bq = new int[]{16843039, 2130968610, 2130968654, 2130968679, 2130968682, 2130968683, 2130969037, 2130969602};
            kq = new int[]{16842930, 16843126, 16843131, 16843362, 2130969780};
            qq = new int[]{16842960, 2130968913};
            tq = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            Aq = new int[]{16843161};
            Cq = new int[]{2130968973};
            Eq = new int[]{16843044, 16843045, 16843074, 2130969981, 2130970009, 2130970148, 2130970149, 2130970153,
                    2130970255, 2130970256, 2130970257, 2130970297, 2130970304, 2130970305};
            Tq = new int[]{2130970335};
            Vq = new int[]{16842754, 16842994, 16843087};
            Zq = new int[]{2130970157, 2130970158, 2130970159, 2130970160, 2130970161, 2130970162, 2130970163,
                    2130970164, 2130970165, 2130970166, 2130970167, 2130970168, 2130970169, 2130970170, 2130970171,
                    2130970172, 2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178, 2130970180,
                    2130970182, 2130970183, 2130970184};
            Ar = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                    16843108, 16843692, 16844165, 2130969155, 2130969164, 2130970191, 2130970241};
            Rr = new int[]{2130970236};
            Tr = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 2130968721, 2130968722, 2130968723,
                    2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731,
                    2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130969050, 2130969051,
                    2130969052, 2130969053, 2130969054, 2130969055, 2130969061, 2130969062, 2130969063, 2130969064,
                    2130969065, 2130969066, 2130969067, 2130969070, 2130969218, 2130969219, 2130969220, 2130969221,
                    2130969226, 2130969227, 2130969228, 2130969229, 2130969752, 2130969753, 2130969754, 2130969755,
                    2130969756, 2130969774, 2130969775, 2130969776, 2130969793, 2130969794, 2130969795, 2130969943,
                    2130969946, 2130970055, 2130970056, 2130970057, 2130970058, 2130970059, 2130970120, 2130970121,
                    2130970122};
            ht = new int[]{16842804, 2130969056, 2130969057};
            lt = new int[]{16842927, 16843072, 2130968739, 2130968836, 2130968837, 2130968917, 2130968918, 2130968919,
                    2130968920, 2130968921, 2130968922, 2130969531, 2130969532, 2130969603, 2130969649, 2130969710,
                    2130969711, 2130969780, 2130970115, 2130970117, 2130970118, 2130970267, 2130970271, 2130970272,
                    2130970273, 2130970274, 2130970275, 2130970276, 2130970278, 2130970279};
            Qt = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968682};
            Zt = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                    16843770, 16843840};
            lu = new int[]{16842960, 2130968669, 2130968909, 2130968910, 2130969029, 2130969428, 2130969685, 2130969757,
                    2130970054, 2130970306, 2130970308};
            xu = new int[]{2130968913, 2130969849, 2130969850, 2130969851, 2130969852};
            Du = new int[]{16842752, 16842970, 2130969740, 2130969743, 2130970245};
            Ju = new int[]{16842964, 2130968682, 2130968683};
            Nu = new int[]{16842948};
            // This is the last assignment in the block. Because class initialization completes
            // before any other thread can read these fields, every array is fully built by the
            // time a caller sees it.
            Pu = new int[]{16842960, 16842994, 16842995};
        }

        /**
         * The private constructor keeps Extras from being instantiated. The class is only a holder
         * for static fields.
         */
        private Extras() {}
    }

    /**
     * FontSelectDialog holds five resource ids that run consecutively, each one greater than the
     * last, from 2132083295 for a to 2132083299 for e.
     */
    public static final class FontSelectDialog {
        /**
         * These fields have constant initializers, so they are compile-time constants. Callers get
         * the literal value copied in when they compile. Changing a value here has no effect on a
         * caller until that caller is recompiled.
         */
        public static final int a = 2132083295;
        public static final int b = 2132083296;
        public static final int c = 2132083297;
        public static final int d = 2132083298;
        public static final int e = 2132083299;

        /**
         * The private constructor keeps FontSelectDialog from being instantiated. Only its static
         * ids are meant to be used.
         */
        private FontSelectDialog() {}
    }
}
