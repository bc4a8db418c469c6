package app.resources;

/**
 * Declared final, so nothing can extend it. All of its content is static and is reached through
 * the nested Values class.
 */
public final class ResourceIds {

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
    }
}
