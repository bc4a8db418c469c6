package app.resources;

/**
 * Holder for two groups of int id constants, split into nested classes. Every value is a literal,
 * and all are below 0x7FFFFFFF (2147483647), so they are positive ints and compare the same way
 * signed or unsigned.
 */
public final class ResourceIds {
  // Attribute resource ids, named after their values.
  public static final class AttrIds2 {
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
}
