package app.resources;

// Generated resource identifiers: styleable attribute arrays with their index constants, and a
// small group of further resource ids.
public final class ResourceIds {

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
