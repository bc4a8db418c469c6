package app.resources;

// Nested holders of string and style resource identifiers.
public final class ResourceIds {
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
}
