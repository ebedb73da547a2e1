/*
 * Runs a fixed straight-line network of bitwise steps over the numbered slice words of a
 * CipherState, rewriting many of them in place. Each step is one AND, OR, XOR or AND-NOT of two
 * words, so bit i of every result depends only on bit i of its operands, and every bit position
 * gets the same boolean function at once. The constructor binds the state, and permute makes one
 * pass over its fields with no branches or loops. Some words are scratch that is overwritten many
 * times; others take a computed value XORed into their old contents. Later steps read both kinds,
 * so statement order is part of the function.
 */
package unnamed;

/**
 * Implements BlockTransform with a permute whose inputs and outputs are all fields of the bound
 * CipherState. An instance holds nothing else, so two layers built on one state act on the very
 * same words.
 */
final class BitslicedSboxLayer implements BlockTransform {

    /**
     * The network reads and writes this object directly, so other holders of the same CipherState
     * see the results as soon as permute returns.
     */
    private final CipherState state;

    /**
     * Keeps the reference it is given, so the next permute call works on whatever values are in
     * cipherState at that moment. A null argument fails only when permute first reads a word.
     */
    BitslicedSboxLayer(CipherState cipherState) {
        state = cipherState;
    }

    /**
     * Every call leaves changed words behind; for example, slice99 and slice26 each take a new
     * value XORed in. A second call therefore starts from different inputs, and the result depends
     * on how many calls have run. No step synchronizes on state, so callers that share one
     * CipherState must order calls and reads around it themselves.
     */
    @Override
    public final void permute(byte[] input, byte[] output) {
        // Fixed boolean network over the shared bitsliced state words; the byte arrays are not read.
        state.slice160 = (state.slice120 ^ state.slice160);
        // slice160 ends as the XOR of the old slice120, slice160 and slice25. This step must
        // follow the previous one because it reads the slice160 just written; with old bits 1, 0,
        // 1 the lane gives 1, then 0. The XOR into slice148 that follows is the only reader of
        // this value, since slice160 is rebuilt from slice150 and slice39 a few steps later.
        state.slice160 = (state.slice160 ^ state.slice25);
        state.slice148 = (state.slice160 ^ state.slice148);
        // slice121 becomes slice150 XOR (slice25 AND slice121), using the old slice150. The step
        // after next overwrites slice150 with slice1 XOR slice55, so moving that step above this
        // pair would feed in the new value instead.
        state.slice121 = (state.slice25 & state.slice121);
        state.slice121 = (state.slice150 ^ state.slice121);
        state.slice150 = (state.slice1 ^ state.slice55);
        state.slice160 = (state.slice150 ^ state.slice39);
        state.slice120 = (state.slice39 | state.slice150);
        // XORing slice150 with (slice39 OR slice150) leaves slice39 AND NOT slice150. With slice39
        // = 1 and slice150 = 0, the OR is 1 and the XOR gives 1. With slice150 = 1, the OR is 1
        // and the XOR gives 0. With slice39 = 0, both sides are slice150 and cancel. The result is
        // XORed into slice73.
        state.slice120 = (state.slice150 ^ state.slice120);
        state.slice73 = (state.slice120 ^ state.slice73);
        // The OR is computed again because the step before last replaced slice120. slice120 serves
        // as a scratch word through this stretch, and each chain built in it feeds slice73,
        // slice145 or, for the last one, slice138 further down.
        state.slice120 = (state.slice39 | state.slice150);
        state.slice120 = (state.slice120 & (~state.slice63));
        state.slice120 = (state.slice155 ^ state.slice120);
        state.slice145 = (state.slice120 ^ state.slice145);
        state.slice120 = (state.slice1 & (~state.slice39));
        state.slice120 = (state.slice55 ^ state.slice120);
        state.slice120 = (state.slice63 | state.slice120);
        state.slice120 = (state.slice138 ^ state.slice120);
        state.slice120 = (state.slice47 | state.slice120);
        state.slice120 = (state.slice73 ^ state.slice120);
        // slice73 is replaced only after the chain above has read its XOR-updated value. The new
        // chain computes (slice1 XOR slice17) AND slice25: bits 1, 0, 1 give 1 and bits 1, 1, 1
        // give 0. It then folds in slice147, gates the result by slice63 through an AND-NOT, and
        // XORs in slice121.
        state.slice73 = (state.slice1 ^ state.slice17);
        state.slice73 = (state.slice73 & state.slice25);
        state.slice73 = (state.slice147 ^ state.slice73);
        state.slice73 = (state.slice63 & (~state.slice73));
        state.slice73 = (state.slice121 ^ state.slice73);
        // Two chained XORs run here: slice99 absorbs slice73, then slice26 absorbs the new
        // slice99, so slice26 changes by slice73 XOR old slice99 in every lane. Right after,
        // slice99 and slice73 are reused as scratch for slice26 AND NOT slice42 and slice42 OR
        // slice26, which read the updated slice26.
        state.slice99 = (state.slice73 ^ state.slice99);
        state.slice26 = (state.slice99 ^ state.slice26);
        state.slice99 = (state.slice26 & (~state.slice42));
        state.slice73 = (state.slice42 | state.slice26);
        // slice147 holds slice55 AND slice1 for the next several steps, which derive slice138,
        // slice135, slice70 and slice91 from it. It is rewritten only further down, where slice55
        // AND NOT slice147 reads this value.
        state.slice147 = (state.slice55 & state.slice1);
        state.slice138 = (state.slice147 & state.slice63);
        state.slice138 = (state.slice141 ^ state.slice138);
        state.slice138 = (state.slice138 & (~state.slice47));
        state.slice135 = (state.slice147 ^ state.slice135);
        state.slice70 = (state.slice135 ^ state.slice70);
        state.slice70 = (state.slice47 | state.slice70);
        state.slice135 = (state.slice147 & (~state.slice39));
        state.slice135 = (state.slice150 ^ state.slice135);
        state.slice135 = (state.slice63 | state.slice135);
        state.slice135 = (state.slice160 ^ state.slice135);
        state.slice85 = (state.slice135 ^ state.slice85);
        state.slice85 = (state.slice85 | state.slice31);
        state.slice85 = (state.slice72 ^ state.slice85);
        state.slice58 = (state.slice85 ^ state.slice58);
        state.slice85 = (state.slice42 & (~state.slice58));
        state.slice72 = (state.slice26 & (~state.slice58));
        state.slice135 = (state.slice39 | state.slice147);
        state.slice135 = (state.slice91 ^ state.slice135);
        state.slice91 = (state.slice147 & (~state.slice39));
        // XORing slice147 with slice147 AND NOT slice39 leaves slice147 AND slice39. Lanes with
        // slice39 = 0 give 1 XOR 1 = 0 wherever slice147 is set, and lanes with slice39 = 1 give
        // slice147 XOR 0. slice150 is then overwritten, so its earlier value, slice1 XOR slice55,
        // was last read in the slice135 chain above.
        state.slice91 = (state.slice147 ^ state.slice91);
        state.slice150 = (state.slice91 & (~state.slice63));
        state.slice150 = (state.slice89 ^ state.slice150);
        state.slice138 = (state.slice150 ^ state.slice138);
        state.slice138 = (state.slice138 | state.slice31);
        state.slice138 = (state.slice120 ^ state.slice138);
        state.slice60 = (state.slice138 ^ state.slice60);
        // slice138 and slice120 split slice6 by slice60 into the lanes where both are set and the
        // lanes where only slice6 is set. slice60 was just updated by XOR, so the steps that
        // follow read the new slice60. slice120 had to be folded into slice138 before this reuse,
        // which the steps above do.
        state.slice138 = (state.slice6 & state.slice60);
        state.slice120 = (state.slice6 & (~state.slice60));
        state.slice120 = (state.slice120 & state.slice14);
        state.slice120 = (state.slice60 ^ state.slice120);
        state.slice111 = (state.slice60 ^ state.slice111);
        state.slice150 = (state.slice60 & (~state.slice38));
        // slice89 and slice150 receive the same value, slice6 AND slice60 AND NOT slice38, because
        // they then diverge. slice150 is XORed with slice60 and refined further, while slice89
        // waits until it is ORed with slice30 later on. For example, slice6 = 1, slice60 = 1 and
        // slice38 = 0 gives 1 in both.
        state.slice89 = (state.slice6 & state.slice150);
        state.slice150 = (state.slice6 & state.slice150);
        state.slice150 = (state.slice60 ^ state.slice150);
        state.slice161 = (state.slice150 ^ state.slice161);
        state.slice150 = (state.slice150 & (~state.slice14));
        state.slice150 = (state.slice60 ^ state.slice150);
        state.slice141 = (state.slice38 & (~state.slice60));
        state.slice155 = (state.slice6 & state.slice141);
        state.slice155 = (state.slice141 ^ state.slice155);
        state.slice155 = (state.slice155 & (~state.slice14));
        state.slice141 = (state.slice6 & state.slice141);
        state.slice141 = (state.slice14 & (~state.slice141));
        state.slice141 = (state.slice111 ^ state.slice141);
        // slice111 is a scratch word reused for several unrelated values: slice38 OR slice60 here,
        // slice38 AND slice60 a few steps later, and later an AND-NOT with slice30. Each reuse
        // comes after the last reader of the value before it, such as the XOR into slice141 that
        // consumes slice60 XOR slice111.
        state.slice111 = (state.slice38 | state.slice60);
        state.slice106 = (state.slice6 & (~state.slice111));
        state.slice138 = (state.slice111 ^ state.slice138);
        state.slice138 = (state.slice14 & (~state.slice138));
        state.slice132 = (state.slice111 & (~state.slice60));
        state.slice132 = (state.slice6 & (~state.slice132));
        state.slice132 = (state.slice111 ^ state.slice132);
        state.slice111 = (state.slice38 & state.slice60);
        state.slice97 = (state.slice111 ^ state.slice6);
        state.slice97 = (state.slice14 | state.slice97);
        state.slice108 = (state.slice60 & (~state.slice111));
        state.slice110 = (state.slice6 & (~state.slice108));
        state.slice66 = (state.slice110 & state.slice14);
        state.slice110 = (state.slice14 | state.slice110);
        state.slice110 = (state.slice159 ^ state.slice110);
        state.slice108 = (state.slice6 & (~state.slice108));
        state.slice108 = (state.slice111 ^ state.slice108);
        state.slice97 = (state.slice108 ^ state.slice97);
        state.slice92 = (state.slice111 ^ state.slice92);
        state.slice92 = (state.slice14 & state.slice92);
        state.slice92 = (state.slice159 ^ state.slice92);
        // slice159 is overwritten only after slice110 and slice92 have each XORed in its old
        // value. It becomes slice38 XOR slice60 and then takes in slice6 as well; with bits 1, 0,
        // 1 it ends as 0, and it is then XORed into slice66.
        state.slice159 = (state.slice38 ^ state.slice60);
        state.slice136 = (state.slice6 & (~state.slice159));
        state.slice136 = (state.slice111 ^ state.slice136);
        state.slice138 = (state.slice136 ^ state.slice138);
        state.slice159 = (state.slice159 ^ state.slice6);
        state.slice66 = (state.slice159 ^ state.slice66);
        state.slice157 = (state.slice91 ^ state.slice157);
        state.slice157 = (state.slice47 | state.slice157);
        state.slice157 = (state.slice109 ^ state.slice157);
        state.slice157 = (state.slice157 & (~state.slice31));
        state.slice157 = (state.slice145 ^ state.slice157);
        // slice10 and, a few steps on, slice8 each receive a chain that ORs in slice47 and then
        // clears the lanes where slice31 is set before the final XOR. slice8 must be updated
        // before the steps below that split it against slice32.
        state.slice10 = (state.slice157 ^ state.slice10);
        state.slice147 = (state.slice55 & (~state.slice147));
        state.slice147 = (state.slice39 | state.slice147);
        state.slice147 = (state.slice154 ^ state.slice147);
        state.slice154 = (state.slice63 & (~state.slice147));
        state.slice154 = (state.slice160 ^ state.slice154);
        state.slice64 = (state.slice154 ^ state.slice64);
        state.slice147 = (state.slice147 & (~state.slice63));
        state.slice147 = (state.slice135 ^ state.slice147);
        state.slice70 = (state.slice147 ^ state.slice70);
        state.slice70 = (state.slice70 & (~state.slice31));
        state.slice70 = (state.slice64 ^ state.slice70);
        state.slice8 = (state.slice70 ^ state.slice8);
        // The steps down to slice145 put several two-input functions of slice8 and slice32 into
        // separate words: AND into slice64, slice154 and slice157, and AND-NOT into slice70,
        // slice160 and slice145. Words holding equal values are not interchangeable, because each
        // is later rewritten along its own chain.
        state.slice70 = (state.slice8 & (~state.slice32));
        state.slice64 = (state.slice8 & state.slice32);
        state.slice147 = (state.slice64 & (~state.slice24));
        state.slice135 = (state.slice64 & (~state.slice24));
        state.slice154 = (state.slice8 & state.slice32);
        state.slice160 = (state.slice8 & (~state.slice32));
        // slice32 XOR (slice8 AND NOT slice32) equals slice8 OR slice32, because the two terms
        // never share a set bit. slice8 = 1 with slice32 = 0 gives 0 XOR 1 = 1, slice32 = 1 gives
        // 1 XOR 0 = 1, and both 0 gives 0.
        state.slice160 = (state.slice32 ^ state.slice160);
        state.slice157 = (state.slice8 & state.slice32);
        state.slice145 = (state.slice8 & (~state.slice32));
        state.slice109 = (state.slice9 & (~state.slice1));
        state.slice126 = (state.slice109 ^ state.slice126);
        state.slice126 = (state.slice126 & (~state.slice63));
        state.slice126 = (state.slice121 ^ state.slice126);
        state.slice151 = (state.slice126 ^ state.slice151);
        // slice30 absorbs slice151, the tail of a chain that starts from slice9 AND NOT slice1.
        // Its new value at once joins slice89, slice132 and slice155 through OR, ahead of the many
        // slice0, slice30 and slice54 mixes that follow.
        state.slice30 = (state.slice151 ^ state.slice30);
        state.slice89 = (state.slice30 | state.slice89);
        state.slice89 = (state.slice120 ^ state.slice89);
        state.slice132 = (state.slice30 | state.slice132);
        state.slice132 = (state.slice108 ^ state.slice132);
        state.slice155 = (state.slice30 | state.slice155);
        state.slice155 = (state.slice97 ^ state.slice155);
        state.slice143 = (state.slice30 ^ state.slice143);
        state.slice97 = (state.slice0 | state.slice30);
        // slice97 is slice0 OR slice30, so slice97 AND NOT slice30 reduces to slice0 AND NOT
        // slice30. For slice0 = 1 and slice30 = 0 this is 1; for slice30 = 1 it is 0.
        state.slice108 = (state.slice97 & (~state.slice30));
        state.slice120 = (state.slice54 & (~state.slice108));
        state.slice120 = (state.slice0 ^ state.slice120);
        state.slice151 = (state.slice54 & (~state.slice97));
        // slice97 XOR (slice54 AND NOT slice97) is slice97 OR slice54, since the two terms have no
        // common set bit, so slice151 ends as slice0 OR slice30 OR slice54. For example, slice0 =
        // 0, slice30 = 0 and slice54 = 1 gives 0 XOR 1 = 1.
        state.slice151 = (state.slice97 ^ state.slice151);
        state.slice126 = (state.slice54 & (~state.slice97));
        state.slice121 = (state.slice0 & state.slice30);
        state.slice91 = (state.slice54 & state.slice121);
        state.slice91 = (state.slice0 ^ state.slice91);
        state.slice159 = (state.slice54 & state.slice121);
        state.slice136 = (state.slice54 & state.slice121);
        state.slice136 = (state.slice30 ^ state.slice136);
        state.slice81 = (state.slice0 & (~state.slice30));
        state.slice126 = (state.slice81 ^ state.slice126);
        state.slice119 = (state.slice54 & state.slice81);
        state.slice77 = (state.slice81 ^ state.slice54);
        state.slice87 = (state.slice54 & state.slice81);
        state.slice87 = (state.slice30 ^ state.slice87);
        state.slice96 = (state.slice54 & state.slice81);
        state.slice163 = (state.slice54 & state.slice81);
        state.slice163 = (state.slice121 ^ state.slice163);
        // slice81 is narrowed to slice54 AND slice81 last, after slice126, slice119, slice77,
        // slice87, slice96 and slice163 have all read it as slice0 AND NOT slice30. Four of those
        // words take exactly this product and then diverge along their own chains.
        state.slice81 = (state.slice54 & state.slice81);
        state.slice111 = (state.slice111 & (~state.slice30));
        state.slice111 = (state.slice106 ^ state.slice111);
        state.slice106 = (state.slice54 & state.slice30);
        state.slice106 = (state.slice121 ^ state.slice106);
        state.slice164 = (state.slice30 & (~state.slice0));
        state.slice119 = (state.slice164 ^ state.slice119);
        state.slice164 = (state.slice54 & state.slice164);
        state.slice138 = (state.slice30 | state.slice138);
        state.slice138 = (state.slice141 ^ state.slice138);
        state.slice141 = (state.slice54 & state.slice30);
        state.slice141 = (state.slice0 ^ state.slice141);
        state.slice161 = (state.slice161 & (~state.slice30));
        state.slice161 = (state.slice92 ^ state.slice161);
        state.slice110 = (state.slice110 & (~state.slice30));
        state.slice110 = (state.slice66 ^ state.slice110);
        // slice66 is reset to slice0 XOR slice30 only after slice110 has absorbed its previous
        // value. From it, slice92 takes slice54 AND NOT that XOR, and slice66 itself ends as
        // slice0 XOR (slice54 AND NOT (slice0 XOR slice30)). With slice0 = 1, slice30 = 0 and
        // slice54 = 1, the inner XOR is 1, the AND-NOT is 0 and the result is 1.
        state.slice66 = (state.slice0 ^ state.slice30);
        state.slice92 = (state.slice54 & (~state.slice66));
        state.slice164 = (state.slice66 ^ state.slice164);
        state.slice96 = (state.slice66 ^ state.slice96);
        state.slice66 = (state.slice54 & (~state.slice66));
        state.slice66 = (state.slice0 ^ state.slice66);
        state.slice150 = (state.slice150 & (~state.slice30));
        state.slice150 = (state.slice83 ^ state.slice150);
        state.slice67 = (state.slice109 ^ state.slice67);
        state.slice122 = (state.slice67 ^ state.slice122);
        state.slice95 = (state.slice122 ^ state.slice95);
        state.slice95 = (state.slice33 & (~state.slice95));
        state.slice95 = (state.slice13 ^ state.slice95);
        state.slice40 = (state.slice95 ^ state.slice40);
        // slice95 and slice13 both get slice24 AND NOT slice40, and slice122 and slice67 both get
        // slice40 OR slice24, using the slice40 just updated above. Each pair then diverges in the
        // slice2 stretch further down, where the four words are XORed with different terms.
        state.slice95 = (state.slice24 & (~state.slice40));
        state.slice13 = (state.slice24 & (~state.slice40));
        state.slice122 = (state.slice40 | state.slice24);
        state.slice67 = (state.slice40 | state.slice24);
        state.slice109 = (state.slice17 | state.slice1);
        // (slice17 OR slice1) XOR slice1 leaves slice17 AND NOT slice1. Where slice1 is set, the
        // OR and slice1 cancel; where it is clear, the OR is just slice17. slice109 held slice9
        // AND NOT slice1 until now, and that value has already been consumed by slice126 and
        // slice67.
        state.slice109 = (state.slice1 ^ state.slice109);
        state.slice109 = (state.slice109 & state.slice25);
        state.slice109 = (state.slice156 ^ state.slice109);
        state.slice90 = (state.slice109 ^ state.slice90);
        state.slice90 = (state.slice33 & (~state.slice90));
        state.slice90 = (state.slice148 ^ state.slice90);
        state.slice12 = (state.slice90 ^ state.slice12);
        // slice104 is masked by slice2 before slice2 receives its XOR update much further down, so
        // this step uses the incoming slice2. The result flows through slice80 into the XOR that
        // updates slice37.
        state.slice104 = (state.slice104 & (~state.slice2));
        state.slice104 = (state.slice139 ^ state.slice104);
        state.slice80 = (state.slice104 ^ state.slice80);
        state.slice80 = (state.slice56 | state.slice80);
        state.slice80 = (state.slice124 ^ state.slice80);
        state.slice37 = (state.slice80 ^ state.slice37);
        // From here on, many words are first combined with the fresh slice37, as slice37 AND x or
        // slice37 AND NOT x, and then XORed with a partner. In any lane where slice37 is 0 the
        // product is 0 and the partner passes through unchanged; for example, slice37 = 0 leaves
        // slice68 equal to slice18 after the next step.
        state.slice68 = (state.slice37 & state.slice68);
        state.slice68 = (state.slice18 ^ state.slice68);
        state.slice68 = (state.slice68 | state.slice61);
        // slice18 takes slice37 AND slice75 before slice75 is itself replaced by the same product
        // a dozen steps below. Likewise, slice76 reads slice118 before slice118 is rewritten with
        // slice37 AND NOT slice118. Swapping either pair would hand the later step a word that is
        // already gated.
        state.slice18 = (state.slice37 & state.slice75);
        state.slice18 = (state.slice65 ^ state.slice18);
        state.slice18 = (state.slice130 | state.slice18);
        state.slice140 = (state.slice37 & state.slice140);
        state.slice140 = (state.slice94 ^ state.slice140);
        state.slice78 = (state.slice37 & (~state.slice78));
        state.slice78 = (state.slice128 ^ state.slice78);
        state.slice74 = (state.slice37 & state.slice74);
        state.slice74 = (state.slice76 ^ state.slice74);
        state.slice74 = (state.slice74 | state.slice61);
        state.slice76 = (state.slice37 & (~state.slice118));
        state.slice76 = (state.slice79 ^ state.slice76);
        state.slice18 = (state.slice76 ^ state.slice18);
        state.slice75 = (state.slice37 & state.slice75);
        state.slice75 = (state.slice144 ^ state.slice75);
        state.slice75 = (state.slice130 | state.slice75);
        state.slice125 = (state.slice37 & state.slice125);
        state.slice125 = (state.slice71 ^ state.slice125);
        state.slice125 = (state.slice125 & (~state.slice61));
        state.slice84 = (state.slice37 & (~state.slice84));
        state.slice84 = (state.slice69 ^ state.slice84);
        state.slice68 = (state.slice84 ^ state.slice68);
        state.slice16 = (state.slice68 ^ state.slice16);
        // slice16 absorbs slice68, then slice68 is reused for slice32 AND slice16 with the new
        // slice16. slice84 becomes slice68 XOR (slice8 AND NOT (slice32 AND NOT slice68)). With
        // slice8 = 1 and slice32 = 0, the inner AND-NOT is 0 and the result is 0 XOR 1 = 1. With
        // slice8, slice32 and slice16 all 1, it gives 1 XOR 1 = 0.
        state.slice68 = (state.slice32 & state.slice16);
        state.slice157 = (state.slice68 ^ state.slice157);
        state.slice157 = (state.slice24 | state.slice157);
        state.slice84 = (state.slice32 & (~state.slice68));
        state.slice84 = (state.slice8 & (~state.slice84));
        state.slice84 = (state.slice68 ^ state.slice84);
        state.slice69 = (state.slice8 & state.slice68);
        state.slice71 = (state.slice8 & state.slice16);
        state.slice144 = (state.slice71 & (~state.slice24));
        state.slice144 = (state.slice160 ^ state.slice144);
        state.slice71 = (state.slice24 | state.slice71);
        state.slice76 = (state.slice32 & (~state.slice16));
        state.slice76 = (state.slice76 ^ state.slice8);
        state.slice135 = (state.slice76 ^ state.slice135);
        state.slice135 = (state.slice135 & (~state.slice0));
        state.slice79 = (state.slice16 & (~state.slice32));
        state.slice128 = (state.slice8 & state.slice79);
        state.slice128 = (state.slice68 ^ state.slice128);
        state.slice128 = (state.slice24 | state.slice128);
        state.slice128 = (state.slice84 ^ state.slice128);
        state.slice154 = (state.slice79 ^ state.slice154);
        state.slice84 = (state.slice154 & (~state.slice24));
        state.slice84 = (state.slice70 ^ state.slice84);
        state.slice84 = (state.slice84 & (~state.slice0));
        state.slice84 = (state.slice144 ^ state.slice84);
        state.slice154 = (state.slice24 & (~state.slice154));
        state.slice154 = (state.slice70 ^ state.slice154);
        state.slice154 = (state.slice0 | state.slice154);
        state.slice144 = (state.slice79 & (~state.slice0));
        state.slice79 = (state.slice79 | state.slice24);
        state.slice68 = (state.slice16 | state.slice32);
        // slice68 now holds slice16 OR slice32. slice94 first carries that OR XOR slice8 into
        // slice157, then is overwritten with slice68 AND NOT slice32, which equals slice16 AND NOT
        // slice32.
        state.slice94 = (state.slice68 ^ state.slice8);
        state.slice157 = (state.slice94 ^ state.slice157);
        state.slice94 = (state.slice68 & (~state.slice32));
        state.slice145 = (state.slice94 ^ state.slice145);
        state.slice65 = (state.slice145 | state.slice24);
        state.slice65 = (state.slice64 ^ state.slice65);
        state.slice65 = (state.slice65 & (~state.slice0));
        state.slice145 = (state.slice145 | state.slice24);
        state.slice145 = (state.slice76 ^ state.slice145);
        state.slice154 = (state.slice145 ^ state.slice154);
        state.slice145 = (state.slice8 & (~state.slice68));
        state.slice145 = (state.slice68 ^ state.slice145);
        state.slice145 = (state.slice24 & (~state.slice145));
        state.slice145 = (state.slice160 ^ state.slice145);
        state.slice144 = (state.slice145 ^ state.slice144);
        // From here slice145 holds slice16 XOR slice32, which four chains read to feed slice160,
        // slice71, slice147 and slice69. Its previous value has just been XORed into slice144.
        state.slice145 = (state.slice16 ^ state.slice32);
        state.slice160 = (state.slice8 & state.slice145);
        state.slice160 = (state.slice94 ^ state.slice160);
        state.slice79 = (state.slice160 ^ state.slice79);
        state.slice79 = (state.slice79 & (~state.slice0));
        state.slice79 = (state.slice128 ^ state.slice79);
        state.slice71 = (state.slice145 ^ state.slice71);
        state.slice135 = (state.slice71 ^ state.slice135);
        state.slice147 = (state.slice145 ^ state.slice147);
        state.slice147 = (state.slice0 | state.slice147);
        state.slice147 = (state.slice157 ^ state.slice147);
        state.slice69 = (state.slice145 ^ state.slice69);
        state.slice69 = (state.slice24 & state.slice69);
        state.slice69 = (state.slice70 ^ state.slice69);
        state.slice65 = (state.slice69 ^ state.slice65);
        state.slice115 = (state.slice37 & state.slice115);
        state.slice115 = (state.slice131 ^ state.slice115);
        state.slice75 = (state.slice115 ^ state.slice75);
        state.slice118 = (state.slice37 & (~state.slice118));
        state.slice118 = (state.slice133 ^ state.slice118);
        state.slice118 = (state.slice118 | state.slice130);
        state.slice107 = (state.slice37 & (~state.slice107));
        state.slice107 = (state.slice114 ^ state.slice107);
        state.slice107 = (state.slice107 & (~state.slice61));
        state.slice107 = (state.slice78 ^ state.slice107);
        // slice22 absorbs the slice107 chain, and the next steps use the new slice22 to gate four
        // words built earlier from slice30. slice111, slice89, slice132 and slice161 are each
        // combined with slice22 and XORed with a partner, and the results update slice29, slice33,
        // slice51 and slice55 in turn.
        state.slice22 = (state.slice107 ^ state.slice22);
        state.slice111 = (state.slice22 & (~state.slice111));
        state.slice111 = (state.slice110 ^ state.slice111);
        state.slice29 = (state.slice111 ^ state.slice29);
        state.slice89 = (state.slice89 & state.slice22);
        state.slice89 = (state.slice150 ^ state.slice89);
        state.slice33 = (state.slice89 ^ state.slice33);
        state.slice132 = (state.slice22 & (~state.slice132));
        state.slice132 = (state.slice138 ^ state.slice132);
        state.slice51 = (state.slice132 ^ state.slice51);
        state.slice161 = (state.slice22 & (~state.slice161));
        state.slice161 = (state.slice155 ^ state.slice161);
        state.slice55 = (state.slice161 ^ state.slice55);
        state.slice117 = (state.slice37 & (~state.slice117));
        state.slice117 = (state.slice142 ^ state.slice117);
        state.slice118 = (state.slice117 ^ state.slice118);
        state.slice117 = (state.slice59 & state.slice118);
        state.slice117 = (state.slice75 ^ state.slice117);
        // slice62 receives the result of the slice117 chain and is then used the way slice37 was
        // before it. A long run of steps combines words derived from slice0, slice30 and slice54
        // with slice62 through AND-NOT or OR and mixes in slice38 and slice46. The run ends in
        // updates to slice11, slice31, slice9, slice27, slice41 and slice61.
        state.slice62 = (state.slice117 ^ state.slice62);
        state.slice117 = (state.slice163 & (~state.slice62));
        state.slice117 = (state.slice66 ^ state.slice117);
        state.slice117 = (state.slice38 & (~state.slice117));
        state.slice66 = (state.slice120 & (~state.slice62));
        state.slice66 = (state.slice136 ^ state.slice66);
        state.slice97 = (state.slice97 & (~state.slice62));
        state.slice97 = (state.slice91 ^ state.slice97);
        state.slice97 = (state.slice38 & (~state.slice97));
        state.slice87 = (state.slice87 & (~state.slice62));
        state.slice87 = (state.slice120 ^ state.slice87);
        state.slice91 = (state.slice62 & (~state.slice119));
        state.slice91 = (state.slice121 ^ state.slice91);
        state.slice151 = (state.slice151 & (~state.slice62));
        state.slice151 = (state.slice30 ^ state.slice151);
        state.slice97 = (state.slice151 ^ state.slice97);
        state.slice97 = (state.slice46 | state.slice97);
        state.slice151 = (state.slice120 & (~state.slice62));
        state.slice151 = (state.slice163 ^ state.slice151);
        state.slice151 = (state.slice38 & state.slice151);
        state.slice141 = (state.slice62 | state.slice141);
        state.slice141 = (state.slice77 ^ state.slice141);
        state.slice151 = (state.slice141 ^ state.slice151);
        state.slice97 = (state.slice151 ^ state.slice97);
        state.slice11 = (state.slice97 ^ state.slice11);
        state.slice65 = (state.slice65 & (~state.slice62));
        state.slice65 = (state.slice154 ^ state.slice65);
        state.slice31 = (state.slice65 ^ state.slice31);
        // With slice31 just updated, the following steps lay out every basic two-input mix of
        // slice31 and slice55. They produce OR in slice65, AND in slice151 and XOR in slice136.
        // slice97 and slice77 both equal slice31 AND NOT slice55, and slice141 and slice142 both
        // equal slice55 AND NOT slice31. For slice31 = 1 and slice55 = 0, the OR, AND and XOR read
        // 1, 0 and 1.
        state.slice65 = (state.slice31 | state.slice55);
        state.slice97 = (state.slice65 & (~state.slice55));
        state.slice151 = (state.slice55 & state.slice31);
        state.slice141 = (state.slice55 & (~state.slice151));
        state.slice77 = (state.slice31 & (~state.slice55));
        state.slice136 = (state.slice31 ^ state.slice55);
        state.slice142 = (state.slice55 & (~state.slice31));
        state.slice96 = (state.slice96 & (~state.slice62));
        state.slice96 = (state.slice108 ^ state.slice96);
        state.slice108 = (state.slice62 | state.slice164);
        state.slice108 = (state.slice126 ^ state.slice108);
        state.slice108 = (state.slice38 & (~state.slice108));
        state.slice108 = (state.slice87 ^ state.slice108);
        state.slice84 = (state.slice62 | state.slice84);
        state.slice84 = (state.slice135 ^ state.slice84);
        state.slice84 = (state.slice84 ^ state.slice130);
        state.slice135 = (state.slice62 & (~state.slice0));
        state.slice135 = (state.slice163 ^ state.slice135);
        state.slice135 = (state.slice38 & state.slice135);
        state.slice135 = (state.slice91 ^ state.slice135);
        state.slice135 = (state.slice46 | state.slice135);
        state.slice135 = (state.slice108 ^ state.slice135);
        state.slice9 = (state.slice135 ^ state.slice9);
        state.slice159 = (state.slice159 & (~state.slice62));
        state.slice159 = (state.slice81 ^ state.slice159);
        state.slice159 = (state.slice38 & (~state.slice159));
        state.slice159 = (state.slice66 ^ state.slice159);
        state.slice106 = (state.slice62 | state.slice106);
        state.slice106 = (state.slice119 ^ state.slice106);
        state.slice117 = (state.slice106 ^ state.slice117);
        state.slice79 = (state.slice62 & (~state.slice79));
        state.slice79 = (state.slice154 ^ state.slice79);
        state.slice27 = (state.slice79 ^ state.slice27);
        state.slice79 = (state.slice0 & (~state.slice62));
        state.slice79 = (state.slice143 ^ state.slice79);
        state.slice79 = (state.slice38 & (~state.slice79));
        state.slice144 = (state.slice144 & (~state.slice62));
        state.slice144 = (state.slice147 ^ state.slice144);
        state.slice41 = (state.slice144 ^ state.slice41);
        // slice41 was just updated from slice144, which is then reused. Five words, slice144,
        // slice147, slice154, slice119 and slice66, take slice33 AND slice41, and slice143 takes
        // slice33 AND NOT slice41. slice106 ends as slice41 XOR (slice33 AND NOT slice41), which
        // is slice33 OR slice41; for example, slice33 = 1 and slice41 = 0 gives 0 XOR 1 = 1.
        state.slice144 = (state.slice33 & state.slice41);
        state.slice147 = (state.slice33 & state.slice41);
        state.slice143 = (state.slice33 & (~state.slice41));
        state.slice154 = (state.slice33 & state.slice41);
        state.slice106 = (state.slice33 & (~state.slice41));
        state.slice106 = (state.slice41 ^ state.slice106);
        state.slice119 = (state.slice33 & state.slice41);
        state.slice66 = (state.slice33 & state.slice41);
        state.slice120 = (state.slice62 | state.slice120);
        state.slice120 = (state.slice92 ^ state.slice120);
        state.slice79 = (state.slice120 ^ state.slice79);
        state.slice79 = (state.slice79 & (~state.slice46));
        state.slice79 = (state.slice159 ^ state.slice79);
        state.slice61 = (state.slice79 ^ state.slice61);
        // slice61 takes the XOR of the slice79 chain, after which slice79 is reused for slice61
        // XOR slice31. That value is masked by slice23 once slice23 has been updated further down.
        // The steps that read the old slice61 in the slice37 stretch have already run.
        state.slice79 = (state.slice61 ^ state.slice31);
        state.slice121 = (state.slice62 | state.slice121);
        state.slice121 = (state.slice164 ^ state.slice121);
        state.slice121 = (state.slice38 & (~state.slice121));
        state.slice121 = (state.slice96 ^ state.slice121);
        state.slice121 = (state.slice46 | state.slice121);
        state.slice121 = (state.slice117 ^ state.slice121);
        state.slice121 = (state.slice121 ^ state.slice59);
        state.slice118 = (state.slice118 | state.slice59);
        state.slice118 = (state.slice75 ^ state.slice118);
        state.slice52 = (state.slice118 ^ state.slice52);
        // slice118 becomes slice52 XOR (slice36 AND NOT (slice28 OR slice52)). Lanes with slice28
        // or slice52 set give slice52, and lanes with both clear give slice36; for example,
        // slice28 = 0, slice52 = 0 and slice36 = 1 yields 1.
        state.slice118 = (state.slice28 | state.slice52);
        state.slice118 = (state.slice36 & (~state.slice118));
        state.slice118 = (state.slice52 ^ state.slice118);
        state.slice75 = (state.slice52 & (~state.slice28));
        // slice75 is slice52 AND NOT slice28, so slice52 AND NOT slice75 equals slice52 AND
        // slice28. With slice52 = 1 and slice28 = 1, slice75 is 0 and slice117 is 1; with slice28
        // = 0, slice75 is 1 and slice117 is 0.
        state.slice117 = (state.slice52 & (~state.slice75));
        state.slice96 = (state.slice44 | state.slice117);
        state.slice164 = (state.slice36 & state.slice75);
        state.slice164 = (state.slice75 ^ state.slice164);
        state.slice152 = (state.slice75 ^ state.slice152);
        state.slice152 = (state.slice152 & (~state.slice44));
        state.slice152 = (state.slice123 ^ state.slice152);
        // slice6 is read here and in the chains below with its incoming value, because its own XOR
        // update comes near the end of the method. slice6 AND x, or slice6 AND NOT x, appears for
        // slice152, slice102, slice118, slice120, slice112, slice135, slice81 and slice117. For
        // slice152, slice102, slice118 and slice117, the result is then combined with the already
        // updated slice60.
        state.slice152 = (state.slice6 & state.slice152);
        state.slice159 = (state.slice36 & state.slice75);
        state.slice129 = (state.slice75 ^ state.slice129);
        state.slice152 = (state.slice129 ^ state.slice152);
        state.slice152 = (state.slice152 & (~state.slice60));
        state.slice129 = (state.slice36 & (~state.slice52));
        state.slice102 = (state.slice52 ^ state.slice102);
        state.slice102 = (state.slice102 & (~state.slice44));
        state.slice102 = (state.slice52 ^ state.slice102);
        state.slice102 = (state.slice6 & state.slice102);
        state.slice102 = (state.slice118 ^ state.slice102);
        state.slice102 = (state.slice60 | state.slice102);
        state.slice118 = (state.slice52 & (~state.slice44));
        state.slice118 = (state.slice164 ^ state.slice118);
        state.slice118 = (state.slice6 & state.slice118);
        state.slice118 = (state.slice112 ^ state.slice118);
        state.slice118 = (state.slice60 | state.slice118);
        state.slice112 = (state.slice28 & (~state.slice52));
        state.slice120 = (state.slice36 & (~state.slice112));
        state.slice120 = (state.slice52 ^ state.slice120);
        state.slice120 = (state.slice44 | state.slice120);
        state.slice120 = (state.slice159 ^ state.slice120);
        state.slice120 = (state.slice6 & state.slice120);
        state.slice159 = (state.slice36 & (~state.slice112));
        state.slice159 = (state.slice159 & (~state.slice44));
        state.slice92 = (state.slice112 & (~state.slice44));
        state.slice112 = (state.slice36 & state.slice112);
        state.slice112 = (state.slice28 ^ state.slice112);
        state.slice112 = (state.slice112 & state.slice44);
        state.slice112 = (state.slice6 & (~state.slice112));
        state.slice81 = (state.slice28 & state.slice52);
        state.slice135 = (state.slice36 & state.slice81);
        state.slice135 = (state.slice52 ^ state.slice135);
        state.slice135 = (state.slice135 & (~state.slice44));
        state.slice135 = (state.slice164 ^ state.slice135);
        state.slice135 = (state.slice6 & (~state.slice135));
        state.slice81 = (state.slice81 ^ state.slice36);
        state.slice81 = (state.slice81 & state.slice44);
        state.slice81 = (state.slice123 ^ state.slice81);
        state.slice81 = (state.slice6 & state.slice81);
        state.slice123 = (state.slice28 ^ state.slice52);
        state.slice164 = (state.slice36 & (~state.slice123));
        state.slice164 = (state.slice117 ^ state.slice164);
        state.slice96 = (state.slice164 ^ state.slice96);
        state.slice81 = (state.slice96 ^ state.slice81);
        state.slice96 = (state.slice123 ^ state.slice36);
        state.slice164 = (state.slice96 ^ state.slice44);
        state.slice112 = (state.slice164 ^ state.slice112);
        state.slice102 = (state.slice112 ^ state.slice102);
        state.slice3 = (state.slice102 ^ state.slice3);
        // slice106, built earlier as slice33 OR slice41, is masked by the slice3 just updated.
        // slice102 is reused for slice3 AND slice33 right after being XORed into slice3.
        state.slice106 = (state.slice106 & (~state.slice3));
        state.slice102 = (state.slice3 & state.slice33);
        state.slice129 = (state.slice123 ^ state.slice129);
        state.slice159 = (state.slice129 ^ state.slice159);
        state.slice135 = (state.slice159 ^ state.slice135);
        state.slice118 = (state.slice135 ^ state.slice118);
        state.slice5 = (state.slice118 ^ state.slice5);
        // With slice5 freshly updated, the next steps spread its combinations with slice51 across
        // words. XOR goes into slice118, OR into slice135 and AND into slice112; slice5 AND NOT
        // slice51 goes into both slice159 and slice129, and slice51 AND NOT slice5 into slice164.
        // The slice118 and slice135 values being replaced were just consumed by the XOR into
        // slice5.
        state.slice118 = (state.slice5 ^ state.slice51);
        state.slice135 = (state.slice5 | state.slice51);
        state.slice159 = (state.slice135 & (~state.slice51));
        state.slice129 = (state.slice5 & (~state.slice51));
        state.slice112 = (state.slice51 & state.slice5);
        state.slice164 = (state.slice51 & (~state.slice112));
        state.slice117 = (state.slice36 & state.slice123);
        state.slice117 = (state.slice75 ^ state.slice117);
        state.slice92 = (state.slice117 ^ state.slice92);
        state.slice117 = (state.slice6 & state.slice92);
        state.slice117 = (state.slice92 ^ state.slice117);
        state.slice117 = (state.slice60 | state.slice117);
        state.slice117 = (state.slice81 ^ state.slice117);
        state.slice23 = (state.slice117 ^ state.slice23);
        // slice79 holds slice61 XOR slice31 and is cleared in the lanes where the freshly updated
        // slice23 is set. The slice117 word that fed slice23 is then reused for a new chain over
        // slice36, slice123 and slice44.
        state.slice79 = (state.slice79 & (~state.slice23));
        state.slice117 = (state.slice36 & (~state.slice123));
        state.slice117 = (state.slice123 ^ state.slice117);
        state.slice117 = (state.slice44 | state.slice117);
        state.slice117 = (state.slice96 ^ state.slice117);
        state.slice120 = (state.slice117 ^ state.slice120);
        state.slice152 = (state.slice120 ^ state.slice152);
        state.slice17 = (state.slice152 ^ state.slice17);
        state.slice127 = (state.slice37 & (~state.slice127));
        state.slice127 = (state.slice82 ^ state.slice127);
        state.slice125 = (state.slice127 ^ state.slice125);
        state.slice4 = (state.slice125 ^ state.slice4);
        state.slice149 = (state.slice4 | state.slice149);
        state.slice149 = (state.slice153 ^ state.slice149);
        state.slice149 = (state.slice12 & (~state.slice149));
        state.slice153 = (state.slice26 & state.slice4);
        // slice153 is slice26 AND slice4, so slice4 AND NOT slice153 equals slice4 AND NOT
        // slice26; with slice4 = 1 and slice26 = 1, slice153 is 1 and slice125 is 0. The later
        // steps that need slice42 OR slice153 recompute it each time, because the scratch word
        // slice120 that holds it changes in between.
        state.slice125 = (state.slice4 & (~state.slice153));
        state.slice127 = (state.slice42 | state.slice125);
        state.slice127 = (state.slice153 ^ state.slice127);
        state.slice82 = (state.slice58 | state.slice127);
        state.slice152 = (state.slice58 | state.slice125);
        state.slice73 = (state.slice125 ^ state.slice73);
        state.slice125 = (state.slice125 ^ state.slice42);
        state.slice120 = (state.slice42 | state.slice153);
        state.slice120 = (state.slice4 ^ state.slice120);
        state.slice99 = (state.slice153 ^ state.slice99);
        state.slice99 = (state.slice58 | state.slice99);
        state.slice99 = (state.slice120 ^ state.slice99);
        state.slice120 = (state.slice42 | state.slice153);
        state.slice120 = (state.slice153 ^ state.slice120);
        state.slice120 = (state.slice58 | state.slice120);
        state.slice117 = (state.slice42 | state.slice153);
        state.slice96 = (state.slice101 & state.slice4);
        state.slice96 = (state.slice158 ^ state.slice96);
        state.slice96 = (state.slice12 & (~state.slice96));
        state.slice123 = (state.slice4 & (~state.slice42));
        state.slice81 = (state.slice58 | state.slice123);
        state.slice81 = (state.slice125 ^ state.slice81);
        state.slice101 = (state.slice101 & (~state.slice4));
        state.slice101 = (state.slice137 ^ state.slice101);
        state.slice149 = (state.slice101 ^ state.slice149);
        state.slice158 = (state.slice4 | state.slice158);
        state.slice158 = (state.slice116 ^ state.slice158);
        state.slice116 = (state.slice26 & (~state.slice4));
        state.slice103 = (state.slice4 | state.slice103);
        state.slice103 = (state.slice146 ^ state.slice103);
        state.slice96 = (state.slice103 ^ state.slice96);
        state.slice134 = (state.slice134 & state.slice4);
        state.slice134 = (state.slice137 ^ state.slice134);
        state.slice137 = (state.slice26 ^ state.slice4);
        state.slice117 = (state.slice137 ^ state.slice117);
        state.slice117 = (state.slice117 & (~state.slice58));
        state.slice103 = (state.slice137 & (~state.slice42));
        state.slice101 = (state.slice42 | state.slice137);
        state.slice101 = (state.slice116 ^ state.slice101);
        state.slice72 = (state.slice101 ^ state.slice72);
        state.slice101 = (state.slice137 & (~state.slice42));
        state.slice101 = (state.slice26 ^ state.slice101);
        state.slice98 = (state.slice98 & (~state.slice4));
        state.slice98 = (state.slice146 ^ state.slice98);
        state.slice98 = (state.slice12 & state.slice98);
        state.slice98 = (state.slice158 ^ state.slice98);
        // slice98 is first used to gate slice58 into slice158 and is then itself masked by
        // slice58. Both results are XORed with slice149, one updating slice63 and the other
        // slice53. slice98 must still hold its unmasked value when slice158 is computed.
        state.slice158 = (state.slice58 & (~state.slice98));
        state.slice158 = (state.slice149 ^ state.slice158);
        state.slice63 = (state.slice158 ^ state.slice63);
        state.slice98 = (state.slice98 & (~state.slice58));
        state.slice98 = (state.slice149 ^ state.slice98);
        state.slice53 = (state.slice98 ^ state.slice53);
        // slice98, slice149 and slice158 all receive slice53 OR slice29 after their previous
        // values have been consumed by the updates to slice63 and slice53. slice158 then becomes
        // that OR XOR slice29, which is slice53 AND NOT slice29: slice53 = 1 with slice29 = 0
        // gives 1, and slice29 = 1 gives 0.
        state.slice98 = (state.slice53 | state.slice29);
        state.slice149 = (state.slice53 | state.slice29);
        state.slice158 = (state.slice53 | state.slice29);
        state.slice158 = (state.slice29 ^ state.slice158);
        state.slice146 = (state.slice29 ^ state.slice53);
        state.slice100 = (state.slice100 & (~state.slice4));
        state.slice100 = (state.slice162 ^ state.slice100);
        state.slice100 = (state.slice12 & state.slice100);
        state.slice100 = (state.slice134 ^ state.slice100);
        state.slice134 = (state.slice58 | state.slice100);
        state.slice134 = (state.slice96 ^ state.slice134);
        state.slice35 = (state.slice134 ^ state.slice35);
        state.slice134 = (state.slice3 & (~state.slice35));
        // slice134 is slice3 AND NOT slice35, so slice3 AND NOT slice134 is slice3 AND slice35,
        // the same value slice116 takes next. slice92 is slice3 OR (slice35 AND NOT slice3), which
        // is slice3 OR slice35. The old slice162 was read in the slice100 chain, and the last
        // slice134 went into slice35, before both are overwritten here.
        state.slice162 = (state.slice3 & (~state.slice134));
        state.slice116 = (state.slice35 & state.slice3);
        state.slice125 = (state.slice35 & (~state.slice3));
        state.slice92 = (state.slice3 | state.slice125);
        // slice75 and slice108 take slice11 AND slice35 AND NOT slice3. slice87 and slice126 take
        // slice11 AND NOT (slice35 OR slice3), and slice161 takes slice11 AND (slice35 OR slice3).
        // slice11 is read in the form left by its XOR update in the slice62 stretch.
        state.slice75 = (state.slice125 & state.slice11);
        state.slice108 = (state.slice125 & state.slice11);
        state.slice91 = (state.slice35 ^ state.slice3);
        state.slice163 = (state.slice35 | state.slice3);
        state.slice87 = (state.slice11 & (~state.slice163));
        state.slice126 = (state.slice11 & (~state.slice163));
        state.slice161 = (state.slice163 & state.slice11);
        state.slice100 = (state.slice100 & state.slice58);
        state.slice100 = (state.slice96 ^ state.slice100);
        state.slice49 = (state.slice100 ^ state.slice49);
        state.slice100 = (state.slice4 & (~state.slice42));
        state.slice100 = (state.slice137 ^ state.slice100);
        state.slice120 = (state.slice100 ^ state.slice120);
        state.slice100 = (state.slice4 & (~state.slice26));
        state.slice96 = (state.slice100 & (~state.slice42));
        state.slice96 = (state.slice153 ^ state.slice96);
        state.slice155 = (state.slice100 & (~state.slice42));
        state.slice155 = (state.slice100 ^ state.slice155);
        state.slice117 = (state.slice155 ^ state.slice117);
        state.slice100 = (state.slice100 & (~state.slice42));
        state.slice100 = (state.slice137 ^ state.slice100);
        state.slice82 = (state.slice100 ^ state.slice82);
        state.slice100 = (state.slice4 & (~state.slice42));
        state.slice100 = (state.slice153 ^ state.slice100);
        state.slice100 = (state.slice100 & (~state.slice58));
        state.slice153 = (state.slice4 | state.slice26);
        state.slice100 = (state.slice153 ^ state.slice100);
        state.slice137 = (state.slice153 & (~state.slice42));
        state.slice137 = (state.slice153 ^ state.slice137);
        state.slice137 = (state.slice58 & state.slice137);
        state.slice137 = (state.slice123 ^ state.slice137);
        state.slice123 = (state.slice42 | state.slice153);
        state.slice123 = (state.slice153 ^ state.slice123);
        state.slice155 = (state.slice58 | state.slice123);
        state.slice155 = (state.slice127 ^ state.slice155);
        state.slice152 = (state.slice123 ^ state.slice152);
        state.slice127 = (state.slice123 & state.slice58);
        state.slice132 = (state.slice153 & (~state.slice4));
        state.slice85 = (state.slice132 ^ state.slice85);
        state.slice127 = (state.slice132 ^ state.slice127);
        state.slice132 = (state.slice58 | state.slice132);
        state.slice132 = (state.slice123 ^ state.slice132);
        state.slice103 = (state.slice153 ^ state.slice103);
        state.slice103 = (state.slice58 | state.slice103);
        state.slice103 = (state.slice73 ^ state.slice103);
        state.slice93 = (state.slice37 & (~state.slice93));
        state.slice93 = (state.slice88 ^ state.slice93);
        state.slice74 = (state.slice93 ^ state.slice74);
        state.slice2 = (state.slice74 ^ state.slice2);
        // slice2 is updated first, then slice26 AND NOT slice2 is XORed with slice2, giving slice2
        // OR slice26; for example, slice2 = 0 and slice26 = 1 yields 0 XOR 1 = 1. The steps after
        // this build many mixes of the new slice2 with slice24, slice40 and slice32, which feed
        // slice122, slice95, slice13 and slice67.
        state.slice74 = (state.slice26 & (~state.slice2));
        state.slice74 = (state.slice2 ^ state.slice74);
        state.slice93 = (state.slice2 & (~state.slice40));
        state.slice88 = (state.slice2 ^ state.slice40);
        state.slice73 = (state.slice2 & (~state.slice24));
        state.slice153 = (state.slice73 & (~state.slice40));
        state.slice122 = (state.slice73 ^ state.slice122);
        state.slice122 = (state.slice32 & (~state.slice122));
        state.slice73 = (state.slice2 & (~state.slice10));
        state.slice123 = (state.slice40 | state.slice2);
        state.slice138 = (state.slice24 & state.slice2);
        state.slice89 = (state.slice138 & (~state.slice40));
        state.slice153 = (state.slice138 ^ state.slice153);
        state.slice153 = (state.slice32 | state.slice153);
        state.slice123 = (state.slice138 ^ state.slice123);
        state.slice123 = (state.slice123 ^ state.slice32);
        state.slice150 = (state.slice2 & (~state.slice138));
        state.slice111 = (state.slice40 | state.slice150);
        state.slice110 = (state.slice111 & (~state.slice32));
        state.slice111 = (state.slice111 | state.slice32);
        state.slice93 = (state.slice150 ^ state.slice93);
        state.slice107 = (state.slice138 & (~state.slice32));
        state.slice78 = (state.slice2 & (~state.slice32));
        state.slice114 = (state.slice24 & (~state.slice2));
        state.slice115 = (state.slice114 & (~state.slice40));
        state.slice131 = (state.slice114 & (~state.slice40));
        state.slice131 = (state.slice2 ^ state.slice131);
        state.slice131 = (state.slice32 & state.slice131);
        state.slice131 = (state.slice150 ^ state.slice131);
        state.slice95 = (state.slice114 ^ state.slice95);
        state.slice95 = (state.slice95 & (~state.slice32));
        state.slice114 = (state.slice24 | state.slice2);
        state.slice115 = (state.slice114 ^ state.slice115);
        state.slice78 = (state.slice115 ^ state.slice78);
        state.slice115 = (state.slice40 | state.slice114);
        state.slice115 = (state.slice138 ^ state.slice115);
        state.slice115 = (state.slice115 | state.slice32);
        state.slice115 = (state.slice114 ^ state.slice115);
        state.slice114 = (state.slice40 | state.slice114);
        state.slice122 = (state.slice114 ^ state.slice122);
        state.slice107 = (state.slice114 ^ state.slice107);
        state.slice114 = (state.slice114 | state.slice32);
        state.slice138 = (state.slice2 & (~state.slice40));
        state.slice69 = (state.slice138 & (~state.slice32));
        state.slice69 = (state.slice88 ^ state.slice69);
        // slice88 changes role here: it held slice2 XOR slice40 until slice69 read it, and now
        // holds slice24 XOR slice2. Its last form, after the XOR with slice40, is slice24 XOR
        // slice2 XOR slice40, and it is folded into slice110.
        state.slice88 = (state.slice24 ^ state.slice2);
        state.slice70 = (state.slice40 | state.slice88);
        state.slice70 = (state.slice70 | state.slice32);
        state.slice145 = (state.slice40 | state.slice88);
        state.slice145 = (state.slice2 ^ state.slice145);
        state.slice70 = (state.slice145 ^ state.slice70);
        state.slice13 = (state.slice88 ^ state.slice13);
        state.slice114 = (state.slice13 ^ state.slice114);
        state.slice13 = (state.slice88 & (~state.slice40));
        state.slice13 = (state.slice32 & state.slice13);
        state.slice13 = (state.slice138 ^ state.slice13);
        state.slice67 = (state.slice88 ^ state.slice67);
        state.slice95 = (state.slice67 ^ state.slice95);
        state.slice89 = (state.slice88 ^ state.slice89);
        state.slice153 = (state.slice89 ^ state.slice153);
        state.slice88 = (state.slice88 ^ state.slice40);
        state.slice110 = (state.slice88 ^ state.slice110);
        // Unlike the other slice37 steps, the mask here is NOT slice37, so slice113 keeps only the
        // lanes where slice37 is clear before slice133 is XORed in. The result, restricted to the
        // lanes where the old slice130 is clear, becomes the new slice130. The old value had
        // already been read in the slice37 stretch and in the XOR into slice84.
        state.slice113 = (state.slice113 & (~state.slice37));
        state.slice113 = (state.slice133 ^ state.slice113);
        state.slice130 = (state.slice113 & (~state.slice130));
        state.slice130 = (state.slice140 ^ state.slice130);
        state.slice140 = (state.slice59 & state.slice130);
        state.slice140 = (state.slice18 ^ state.slice140);
        state.slice34 = (state.slice140 ^ state.slice34);
        state.slice103 = (state.slice34 | state.slice103);
        state.slice103 = (state.slice85 ^ state.slice103);
        state.slice132 = (state.slice132 & (~state.slice34));
        state.slice132 = (state.slice127 ^ state.slice132);
        state.slice132 = (state.slice50 & (~state.slice132));
        state.slice127 = (state.slice26 & state.slice34);
        state.slice85 = (state.slice127 & (~state.slice10));
        state.slice140 = (state.slice34 | state.slice2);
        state.slice113 = (state.slice140 | state.slice10);
        // slice140 is slice34 OR slice2, so slice140 AND NOT slice2 is slice34 AND NOT slice2.
        // slice88, slice89 and slice133 then all take slice26 AND NOT that value, and only
        // slice133 is refined at once, by XOR with slice2 and an AND-NOT with slice10.
        state.slice133 = (state.slice140 & (~state.slice2));
        state.slice88 = (state.slice26 & (~state.slice133));
        state.slice89 = (state.slice26 & (~state.slice133));
        state.slice133 = (state.slice26 & (~state.slice133));
        state.slice133 = (state.slice2 ^ state.slice133);
        state.slice133 = (state.slice133 & (~state.slice10));
        state.slice67 = (state.slice26 & (~state.slice140));
        state.slice67 = (state.slice10 | state.slice67);
        state.slice138 = (state.slice2 & state.slice34);
        state.slice89 = (state.slice138 ^ state.slice89);
        state.slice145 = (state.slice89 & (~state.slice10));
        state.slice157 = (state.slice2 & (~state.slice138));
        state.slice71 = (state.slice26 & state.slice138);
        state.slice71 = (state.slice138 ^ state.slice71);
        state.slice113 = (state.slice71 ^ state.slice113);
        state.slice152 = (state.slice152 & (~state.slice34));
        state.slice152 = (state.slice81 ^ state.slice152);
        state.slice152 = (state.slice50 & (~state.slice152));
        state.slice152 = (state.slice103 ^ state.slice152);
        state.slice47 = (state.slice152 ^ state.slice47);
        state.slice152 = (state.slice47 & state.slice65);
        state.slice101 = (state.slice101 & (~state.slice34));
        state.slice101 = (state.slice137 ^ state.slice101);
        state.slice101 = (state.slice50 & (~state.slice101));
        state.slice137 = (state.slice34 & (~state.slice2));
        state.slice103 = (state.slice26 & state.slice137);
        state.slice103 = (state.slice138 ^ state.slice103);
        state.slice85 = (state.slice103 ^ state.slice85);
        // Words in this stretch are gated by slice86 and then by slice105, through AND, AND-NOT or
        // OR, before they merge into slice74, slice81 and slice103. Here slice85 ends as (slice113
        // XOR (slice86 AND slice85)) AND NOT slice105.
        state.slice85 = (state.slice86 & state.slice85);
        state.slice85 = (state.slice113 ^ state.slice85);
        state.slice85 = (state.slice85 & (~state.slice105));
        state.slice103 = (state.slice86 & state.slice103);
        state.slice113 = (state.slice26 & state.slice137);
        state.slice113 = (state.slice140 ^ state.slice113);
        state.slice113 = (state.slice113 | state.slice10);
        state.slice113 = (state.slice74 ^ state.slice113);
        state.slice113 = (state.slice86 & (~state.slice113));
        state.slice96 = (state.slice34 | state.slice96);
        state.slice96 = (state.slice120 ^ state.slice96);
        state.slice101 = (state.slice96 ^ state.slice101);
        state.slice21 = (state.slice101 ^ state.slice21);
        state.slice101 = (state.slice5 ^ state.slice21);
        // slice101 is slice5 XOR slice21, and slice96 and slice101 both take slice29 AND NOT that
        // value. slice101 overwrites its own input, so it must come second; in the other order,
        // slice96 would get slice29 AND slice101 instead. slice120 then becomes slice5 XOR
        // (slice21 AND NOT slice5), which is slice21 OR slice5.
        state.slice96 = (state.slice29 & (~state.slice101));
        state.slice101 = (state.slice29 & (~state.slice101));
        state.slice120 = (state.slice21 & (~state.slice5));
        state.slice120 = (state.slice5 ^ state.slice120);
        state.slice74 = (state.slice26 & (~state.slice34));
        state.slice74 = (state.slice138 ^ state.slice74);
        state.slice145 = (state.slice74 ^ state.slice145);
        state.slice145 = (state.slice86 & (~state.slice145));
        state.slice74 = (state.slice26 & (~state.slice34));
        state.slice74 = (state.slice2 ^ state.slice74);
        state.slice74 = (state.slice74 & (~state.slice10));
        state.slice74 = (state.slice89 ^ state.slice74);
        state.slice74 = (state.slice86 & state.slice74);
        state.slice89 = (state.slice2 & (~state.slice34));
        state.slice138 = (state.slice26 & state.slice89);
        state.slice138 = (state.slice34 ^ state.slice138);
        state.slice138 = (state.slice138 | state.slice10);
        state.slice140 = (state.slice89 ^ state.slice26);
        state.slice81 = (state.slice10 & state.slice140);
        state.slice81 = (state.slice127 ^ state.slice81);
        state.slice81 = (state.slice86 & state.slice81);
        state.slice127 = (state.slice140 & (~state.slice10));
        state.slice73 = (state.slice140 ^ state.slice73);
        state.slice74 = (state.slice73 ^ state.slice74);
        state.slice74 = (state.slice74 & (~state.slice105));
        state.slice89 = (state.slice26 & state.slice89);
        state.slice138 = (state.slice89 ^ state.slice138);
        state.slice138 = (state.slice86 & state.slice138);
        state.slice89 = (state.slice34 ^ state.slice2);
        state.slice73 = (state.slice26 & (~state.slice89));
        state.slice73 = (state.slice137 ^ state.slice73);
        state.slice73 = (state.slice10 & state.slice73);
        state.slice73 = (state.slice71 ^ state.slice73);
        state.slice73 = (state.slice86 & (~state.slice73));
        state.slice127 = (state.slice89 ^ state.slice127);
        state.slice81 = (state.slice127 ^ state.slice81);
        state.slice81 = (state.slice81 | state.slice105);
        state.slice127 = (state.slice89 ^ state.slice10);
        state.slice145 = (state.slice127 ^ state.slice145);
        state.slice74 = (state.slice145 ^ state.slice74);
        state.slice39 = (state.slice74 ^ state.slice39);
        // slice39 has just been updated and is read in its new form from here on. slice39 OR
        // slice31 is rebuilt separately for slice74, slice145 and slice71, because each copy
        // changes right away: it is masked by slice47, XORed with slice65 or XORed with slice151.
        state.slice74 = (state.slice39 | state.slice31);
        state.slice74 = (state.slice74 & (~state.slice47));
        state.slice145 = (state.slice31 & (~state.slice39));
        state.slice152 = (state.slice145 ^ state.slice152);
        state.slice152 = (state.slice63 & (~state.slice152));
        state.slice145 = (state.slice39 | state.slice31);
        state.slice145 = (state.slice65 ^ state.slice145);
        state.slice127 = (state.slice145 & state.slice47);
        state.slice145 = (state.slice145 & state.slice47);
        state.slice71 = (state.slice39 | state.slice31);
        state.slice71 = (state.slice151 ^ state.slice71);
        state.slice137 = (state.slice47 & (~state.slice71));
        state.slice136 = (state.slice39 | state.slice136);
        state.slice136 = (state.slice31 ^ state.slice136);
        state.slice128 = (state.slice61 & (~state.slice39));
        // slice61 XOR (slice61 AND NOT slice39) is slice61 AND slice39. With slice39 = 0 the two
        // terms cancel, and with slice39 = 1 the AND-NOT is 0. slice160 and slice94 then take this
        // value masked by slice31 and by slice23 respectively.
        state.slice128 = (state.slice61 ^ state.slice128);
        state.slice160 = (state.slice128 & (~state.slice31));
        state.slice94 = (state.slice128 & (~state.slice23));
        state.slice68 = (state.slice65 & (~state.slice39));
        state.slice68 = (state.slice97 ^ state.slice68);
        state.slice145 = (state.slice68 ^ state.slice145);
        state.slice145 = (state.slice63 & (~state.slice145));
        state.slice68 = (state.slice39 | state.slice61);
        // By contrast, (slice39 OR slice61) XOR slice61 leaves slice39 AND NOT slice61, so slice68
        // here differs from slice128 above. slice76 and slice68 both end as that value AND
        // slice31.
        state.slice68 = (state.slice61 ^ state.slice68);
        state.slice76 = (state.slice68 & state.slice31);
        state.slice68 = (state.slice68 & state.slice31);
        state.slice64 = (state.slice39 | state.slice141);
        state.slice80 = (state.slice47 | state.slice64);
        state.slice80 = (state.slice71 ^ state.slice80);
        state.slice152 = (state.slice80 ^ state.slice152);
        state.slice127 = (state.slice64 ^ state.slice127);
        state.slice127 = (state.slice63 & (~state.slice127));
        state.slice141 = (state.slice39 | state.slice141);
        state.slice141 = (state.slice65 ^ state.slice141);
        state.slice137 = (state.slice141 ^ state.slice137);
        state.slice64 = (state.slice31 & (~state.slice39));
        state.slice64 = (state.slice142 ^ state.slice64);
        state.slice64 = (state.slice64 & (~state.slice47));
        state.slice64 = (state.slice141 ^ state.slice64);
        state.slice64 = (state.slice63 & state.slice64);
        state.slice80 = (state.slice77 & (~state.slice39));
        state.slice80 = (state.slice55 ^ state.slice80);
        state.slice74 = (state.slice80 ^ state.slice74);
        state.slice145 = (state.slice74 ^ state.slice145);
        state.slice74 = (state.slice77 & (~state.slice39));
        state.slice71 = (state.slice39 | state.slice61);
        state.slice71 = (state.slice31 & (~state.slice71));
        state.slice71 = (state.slice23 | state.slice71);
        state.slice124 = (state.slice39 | state.slice65);
        state.slice56 = (state.slice39 | state.slice97);
        state.slice56 = (state.slice151 ^ state.slice56);
        state.slice56 = (state.slice47 & (~state.slice56));
        state.slice56 = (state.slice124 ^ state.slice56);
        state.slice64 = (state.slice56 ^ state.slice64);
        // slice65 has held slice31 OR slice55 since it was set right after the update of slice31,
        // and several chains above have read it. Only now is it XORed with slice39 and masked by
        // slice47. Afterwards slice56 is rebuilt from a fresh OR as slice39 AND NOT slice97.
        state.slice65 = (state.slice65 ^ state.slice39);
        state.slice65 = (state.slice65 & state.slice47);
        state.slice56 = (state.slice39 | state.slice97);
        state.slice56 = (state.slice97 ^ state.slice56);
        state.slice65 = (state.slice56 ^ state.slice65);
        state.slice65 = (state.slice63 & state.slice65);
        state.slice124 = (state.slice56 & (~state.slice47));
        state.slice124 = (state.slice141 ^ state.slice124);
        state.slice127 = (state.slice124 ^ state.slice127);
        state.slice77 = (state.slice77 & (~state.slice39));
        state.slice77 = (state.slice151 ^ state.slice77);
        state.slice151 = (state.slice47 & (~state.slice77));
        state.slice151 = (state.slice136 ^ state.slice151);
        state.slice136 = (state.slice39 | state.slice55);
        state.slice136 = (state.slice47 & (~state.slice136));
        state.slice136 = (state.slice80 ^ state.slice136);
        state.slice65 = (state.slice136 ^ state.slice65);
        state.slice136 = (state.slice39 | state.slice61);
        state.slice80 = (state.slice47 & (~state.slice39));
        state.slice80 = (state.slice74 ^ state.slice80);
        state.slice80 = (state.slice63 & (~state.slice80));
        state.slice80 = (state.slice151 ^ state.slice80);
        // slice136 just above holds slice39 OR slice61, the last value it takes in the method.
        // slice151 now becomes slice61 XOR slice39 and is read by slice160 and slice142, both of
        // which are then ORed with slice23.
        state.slice151 = (state.slice61 ^ state.slice39);
        state.slice160 = (state.slice151 ^ state.slice160);
        state.slice160 = (state.slice23 | state.slice160);
        state.slice97 = (state.slice97 ^ state.slice39);
        state.slice97 = (state.slice97 & state.slice47);
        state.slice97 = (state.slice56 ^ state.slice97);
        state.slice97 = (state.slice63 & (~state.slice97));
        state.slice97 = (state.slice137 ^ state.slice97);
        state.slice137 = (state.slice142 ^ state.slice39);
        state.slice137 = (state.slice47 & (~state.slice137));
        state.slice137 = (state.slice77 ^ state.slice137);
        state.slice137 = (state.slice63 & state.slice137);
        state.slice142 = (state.slice142 & (~state.slice39));
        state.slice142 = (state.slice31 ^ state.slice142);
        state.slice142 = (state.slice47 & (~state.slice142));
        state.slice137 = (state.slice142 ^ state.slice137);
        state.slice142 = (state.slice61 & (~state.slice39));
        state.slice142 = (state.slice31 | state.slice142);
        state.slice142 = (state.slice151 ^ state.slice142);
        state.slice142 = (state.slice23 | state.slice142);
        state.slice88 = (state.slice89 ^ state.slice88);
        state.slice67 = (state.slice88 ^ state.slice67);
        state.slice113 = (state.slice67 ^ state.slice113);
        state.slice67 = (state.slice10 & state.slice89);
        state.slice67 = (state.slice140 ^ state.slice67);
        state.slice138 = (state.slice67 ^ state.slice138);
        state.slice81 = (state.slice138 ^ state.slice81);
        // slice43 absorbs the slice81 chain. The steps that follow mix the new slice43 with
        // slice5, slice51, slice112, slice118, slice129, slice135, slice159 and slice164, then
        // gate the results by slice121, slice35 and slice27. Those results go on to update
        // slice46, slice6 and slice20.
        state.slice43 = (state.slice81 ^ state.slice43);
        // slice81 and slice138 both take slice135 AND NOT slice43. slice81 is kept for the
        // slice139 chain, while slice138 is XORed with slice159 straight away.
        state.slice81 = (state.slice135 & (~state.slice43));
        state.slice138 = (state.slice135 & (~state.slice43));
        state.slice138 = (state.slice159 ^ state.slice138);
        state.slice67 = (state.slice121 & state.slice138);
        state.slice140 = (state.slice112 & (~state.slice43));
        state.slice140 = (state.slice121 & state.slice140);
        state.slice88 = (state.slice129 & (~state.slice43));
        state.slice88 = (state.slice164 ^ state.slice88);
        state.slice88 = (state.slice35 & (~state.slice88));
        state.slice77 = (state.slice43 | state.slice5);
        state.slice77 = (state.slice51 ^ state.slice77);
        state.slice77 = (state.slice121 & state.slice77);
        state.slice56 = (state.slice5 & (~state.slice43));
        state.slice56 = (state.slice51 ^ state.slice56);
        state.slice74 = (state.slice5 & (~state.slice43));
        state.slice74 = (state.slice135 ^ state.slice74);
        state.slice74 = (state.slice121 & state.slice74);
        state.slice124 = (state.slice5 & (~state.slice43));
        state.slice124 = (state.slice159 ^ state.slice124);
        state.slice74 = (state.slice124 ^ state.slice74);
        state.slice74 = (state.slice35 & (~state.slice74));
        state.slice124 = (state.slice43 | state.slice112);
        state.slice141 = (state.slice121 & (~state.slice124));
        state.slice104 = (state.slice129 ^ state.slice43);
        state.slice140 = (state.slice104 ^ state.slice140);
        state.slice104 = (state.slice135 & (~state.slice43));
        state.slice104 = (state.slice5 ^ state.slice104);
        state.slice104 = (state.slice104 | state.slice121);
        state.slice104 = (state.slice56 ^ state.slice104);
        state.slice139 = (state.slice118 ^ state.slice43);
        state.slice139 = (state.slice121 & state.slice139);
        state.slice139 = (state.slice81 ^ state.slice139);
        state.slice139 = (state.slice35 & (~state.slice139));
        state.slice139 = (state.slice104 ^ state.slice139);
        state.slice104 = (state.slice43 | state.slice118);
        state.slice104 = (state.slice121 & state.slice104);
        state.slice104 = (state.slice138 ^ state.slice104);
        state.slice88 = (state.slice104 ^ state.slice88);
        state.slice104 = (state.slice5 & (~state.slice43));
        state.slice104 = (state.slice118 ^ state.slice104);
        state.slice104 = (state.slice121 & (~state.slice104));
        state.slice129 = (state.slice129 & (~state.slice43));
        state.slice129 = (state.slice135 ^ state.slice129);
        state.slice135 = (state.slice43 | state.slice5);
        state.slice135 = (state.slice112 ^ state.slice135);
        state.slice135 = (state.slice135 | state.slice121);
        state.slice135 = (state.slice124 ^ state.slice135);
        state.slice135 = (state.slice35 & state.slice135);
        state.slice135 = (state.slice140 ^ state.slice135);
        state.slice135 = (state.slice27 & (~state.slice135));
        state.slice159 = (state.slice43 | state.slice159);
        state.slice159 = (state.slice112 ^ state.slice159);
        state.slice67 = (state.slice159 ^ state.slice67);
        state.slice159 = (state.slice164 ^ state.slice43);
        state.slice140 = (state.slice121 & state.slice159);
        state.slice140 = (state.slice56 ^ state.slice140);
        state.slice56 = (state.slice159 ^ state.slice121);
        state.slice74 = (state.slice56 ^ state.slice74);
        state.slice135 = (state.slice74 ^ state.slice135);
        // slice135 ends as the XOR of its chain with slice86, a plain XOR with no mask. Nothing
        // later in the call reads it, so this value stays in the state for the next reader.
        state.slice135 = (state.slice135 ^ state.slice86);
        state.slice159 = (state.slice121 & (~state.slice159));
        state.slice159 = (state.slice129 ^ state.slice159);
        state.slice159 = (state.slice35 & state.slice159);
        state.slice159 = (state.slice164 ^ state.slice159);
        state.slice159 = (state.slice27 & (~state.slice159));
        state.slice164 = (state.slice5 & (~state.slice43));
        // (slice5 AND NOT slice43) XOR slice5 equals slice5 AND slice43. Lanes with slice43 = 0
        // cancel to 0, and lanes with slice43 = 1 give 0 XOR slice5.
        state.slice164 = (state.slice5 ^ state.slice164);
        state.slice104 = (state.slice164 ^ state.slice104);
        state.slice104 = (state.slice35 & (~state.slice104));
        state.slice104 = (state.slice67 ^ state.slice104);
        state.slice159 = (state.slice104 ^ state.slice159);
        state.slice46 = (state.slice159 ^ state.slice46);
        state.slice159 = (state.slice43 | state.slice51);
        state.slice159 = (state.slice112 ^ state.slice159);
        state.slice77 = (state.slice159 ^ state.slice77);
        state.slice77 = (state.slice35 & (~state.slice77));
        state.slice77 = (state.slice140 ^ state.slice77);
        state.slice77 = (state.slice77 & state.slice27);
        state.slice77 = (state.slice139 ^ state.slice77);
        // slice6 is updated here even though many earlier steps in this call read it, for example
        // to gate slice152 and slice102. Those steps therefore used the value slice6 had on entry,
        // and only the next call sees this update.
        state.slice6 = (state.slice77 ^ state.slice6);
        state.slice77 = (state.slice43 | state.slice5);
        state.slice141 = (state.slice77 ^ state.slice141);
        state.slice118 = (state.slice118 & (~state.slice43));
        state.slice118 = (state.slice35 & state.slice118);
        state.slice118 = (state.slice141 ^ state.slice118);
        state.slice118 = (state.slice27 & state.slice118);
        state.slice118 = (state.slice88 ^ state.slice118);
        state.slice20 = (state.slice118 ^ state.slice20);
        // slice89 still holds slice34 XOR slice2 from its last assignment. ANDed with slice26 and
        // XORed with slice157, which holds slice2 AND NOT slice34, it feeds slice103. After an OR
        // with slice105 and an XOR with slice113, that chain updates slice45.
        state.slice89 = (state.slice26 & state.slice89);
        state.slice89 = (state.slice157 ^ state.slice89);
        state.slice103 = (state.slice89 ^ state.slice103);
        state.slice103 = (state.slice105 | state.slice103);
        state.slice103 = (state.slice113 ^ state.slice103);
        state.slice45 = (state.slice103 ^ state.slice45);
        // The closing steps read the new slice45 together with slice53 and slice29. slice113
        // becomes (slice53 OR slice45 OR slice29) XOR slice29, which is (slice53 OR slice45) AND
        // NOT slice29. slice89 becomes slice53 AND NOT slice45, and slice157 becomes slice45 AND
        // NOT slice53. For slice53 = 1, slice45 = 0 and slice29 = 0, these read 1, 1 and 0, and
        // they remain in the state after permute returns.
        state.slice103 = (state.slice45 | state.slice29);
        state.slice113 = (state.slice53 | state.slice103);
        state.slice113 = (state.slice29 ^ state.slice113);
        state.slice89 = (state.slice53 | state.slice45);
        state.slice89 = (state.slice45 ^ state.slice89);
        state.slice157 = (state.slice45 & (~state.slice53));
    }
}
