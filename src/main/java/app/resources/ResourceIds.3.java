package app.resources;

// Generated resource identifier constants. Some of them are assigned in the static block below
// instead of at their declaration.

public final class ResourceIds {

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
}
