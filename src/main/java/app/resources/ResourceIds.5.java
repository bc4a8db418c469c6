package app.resources;

// Constant names spell out the resource id they hold, in hex.

public final class ResourceIds {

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
}
