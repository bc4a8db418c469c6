package app.resources;

// Resource identifier constants in two nested groups.
public final class ResourceIds {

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
}
