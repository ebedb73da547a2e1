/*
 * Evaluates one fixed, straight-line sequence of AND, OR, XOR and AND-NOT steps over the numbered
 * word fields of a shared CipherState. Because every operator is bitwise, each bit position runs
 * its own copy of the same boolean function, with no loops, branches or arithmetic. StateMixer
 * keeps the state it was given and permute rewrites those fields in place. Many fields serve first
 * as inputs and later as scratch or outputs in the same pass, so each step reads whatever the
 * earlier steps left there, and the order of statements defines the function.
 */
package unnamed;

/**
 * One pass of a bitsliced boolean circuit over the words held in the shared state.
 * The block arguments are not read or written; all work happens on the state.
 */
final class StateMixer implements BlockTransform {
	/**
	 * Reference to the state passed in at construction. permute reads and overwrites its fields
	 * directly, so every StateMixer built on the same CipherState object sees and changes the same
	 * words. Nothing is copied or reset between calls, so each call starts from the values the
	 * previous call left behind.
	 */
	private final CipherState state;

	/**
	 * The argument is stored without checks. A null state is accepted here and only fails with a
	 * NullPointerException at the first field access in permute.
	 */
	StateMixer(final CipherState state) {
		this.state = state;
	}

	/**
	 * Each call consumes the field values left by the previous call. Fields such as w30, w0, w54
	 * and w121 are read as inputs and then replaced with new results within the same pass. Null or
	 * empty arrays are accepted because neither parameter is touched.
	 */
	@Override
	public final void permute(final byte[] in_block, final byte[] out_block) {
		// w67 is folded from its own old value as ((w67 & ~w34) ^ w139 | w105) ^ w69. The result
		// goes into w64, and w64 goes into w45. This way w45 picks up a term that depends on the
		// entry values of w34, w105, w139 and w69.
		state.w67 &= ~state.w34;
		state.w67 ^= state.w139;
		state.w67 |= state.w105;
		state.w67 ^= state.w69;
		state.w64 ^= state.w67;
		state.w45 ^= state.w64;
		// Same shape for w114, which then gates w96 through w10. w96 is then XORed into w43, so
		// w43 is accumulated into rather than replaced.
		state.w114 |= state.w2;
		state.w114 ^= state.w94;
		state.w114 |= state.w34;
		state.w114 ^= state.w152;
		state.w96 ^= state.w114;
		state.w96 &= state.w10;
		state.w96 ^= state.w141;
		state.w43 ^= state.w96;
		// This XOR matters only through its effect on w30, because w78 is overwritten right after
		// w30 is updated.
		state.w78 ^= state.w116;
		state.w30 ^= state.w78;
		// From here w30, w0, w62 and w54 act as inputs of a subcircuit. w78, w116, w96, w141,
		// w114, w152, w94, w64 and w67 are reused as scratch, and their earlier contents are
		// discarded.
		state.w78 = state.w30 & state.w0;
		state.w116 = state.w62 & ~state.w78;
		state.w96 = state.w62 & state.w78;
		state.w141 = state.w62 & state.w78;
		state.w141 = state.w54 & ~state.w141;
		state.w114 = state.w54 & state.w78;
		// w78 holds w30 & w0, so this equals w0 & ~w30. With w30 = 1100 and w0 = 1010, w78 is 1000
		// and the result is 0010.
		state.w152 = state.w0 & ~state.w78;
		// The same product w62 & ~w152 is built into w94, w64, w67 and finally w152 itself. Each
		// copy is later combined with different terms. w152 is overwritten last so that the
		// earlier copies can still read its previous value.
		state.w94 = state.w62 & ~state.w152;
		state.w64 = state.w62 & ~state.w152;
		state.w64 ^= state.w30;
		state.w67 = state.w62 & ~state.w152;
		state.w67 ^= state.w78;
		state.w67 |= state.w54;
		state.w152 = state.w62 & ~state.w152;
		// w69 and w139 form a separate branch on w30, w160, w163, w38, w108, w6 and w59. w69 is
		// rebuilt once w139 has consumed its first value.
		state.w69 = state.w30 | state.w160;
		state.w69 ^= state.w163;
		state.w69 ^= state.w38;
		state.w139 = state.w108 & ~state.w30;
		state.w139 &= state.w38;
		state.w139 ^= state.w163;
		state.w139 &= ~state.w6;
		state.w139 ^= state.w69;
		state.w69 = state.w160 & ~state.w30;
		state.w69 ^= state.w59;
		state.w69 &= state.w38;
		// w97 = w30 | w0. The next three steps reduce to w54 & ~(w62 | w97), because w62 & ~w97
		// and w97 are disjoint, so XOR acts as OR. For w62 = 0110 and w97 = 0011 the inner value
		// is 0100 ^ 0011 = 0111.
		state.w97 = state.w30 | state.w0;
		state.w87 = state.w62 & ~state.w97;
		state.w87 ^= state.w97;
		state.w87 = state.w54 & ~state.w87;
		state.w111 = state.w62 & state.w97;
		state.w111 ^= state.w30;
		state.w114 ^= state.w111;
		state.w114 |= state.w38;
		state.w111 = state.w54 & state.w111;
		state.w162 = state.w97 | state.w54;
		state.w116 ^= state.w97;
		state.w97 = state.w116 ^ state.w54;
		// w18 = w30 & ~w0 is one of several products of w30 and w0 used below. w97 is later reset
		// to w30 ^ w0 and w147 to w0 & ~w30, so the subcircuit draws on the AND, OR, XOR and both
		// AND-NOT forms of that pair.
		state.w18 = state.w30 & ~state.w0;
		state.w152 ^= state.w18;
		state.w152 &= ~state.w54;
		state.w152 ^= state.w153;
		state.w130 = state.w18 ^ state.w62;
		state.w111 ^= state.w130;
		state.w130 = state.w18 & ~state.w54;
		state.w130 ^= state.w116;
		state.w130 |= state.w38;
		state.w96 ^= state.w18;
		state.w116 = state.w62 & state.w18;
		state.w116 ^= state.w78;
		state.w116 = state.w54 & ~state.w116;
		state.w116 ^= state.w96;
		state.w116 &= ~state.w38;
		state.w116 ^= state.w97;
		state.w18 = state.w62 & state.w18;
		state.w97 = state.w30 ^ state.w0;
		state.w18 ^= state.w97;
		state.w67 ^= state.w18;
		state.w67 &= ~state.w38;
		state.w96 = state.w62 & state.w97;
		state.w96 ^= state.w78;
		state.w99 = state.w62 & ~state.w97;
		state.w99 ^= state.w78;
		// XORing w60 & ~w30 with w60 cancels the surviving bits and leaves w60 & w30. For w60 =
		// 1010 and w30 = 1100 that gives 0010, then 1000. The value is then alternately masked by
		// w38 and ~w6 and toggled by w30 before w14 gates it.
		state.w78 = state.w60 & ~state.w30;
		state.w78 ^= state.w60;
		state.w78 &= state.w38;
		state.w78 ^= state.w30;
		state.w78 &= ~state.w6;
		state.w78 ^= state.w30;
		state.w78 = state.w14 & ~state.w78;
		state.w147 = state.w0 & ~state.w30;
		state.w144 = state.w62 & state.w147;
		state.w66 = state.w54 & ~state.w144;
		state.w66 ^= state.w64;
		state.w66 |= state.w38;
		state.w66 ^= state.w111;
		state.w144 = state.w54 & state.w144;
		state.w144 ^= state.w99;
		state.w99 = state.w62 & state.w147;
		state.w99 ^= state.w97;
		state.w141 ^= state.w99;
		state.w141 |= state.w38;
		// (w62 & w147) ^ w147 leaves w147 & ~w62, which w54 then masks.
		state.w99 = state.w62 & state.w147;
		state.w99 ^= state.w147;
		state.w99 = state.w54 & state.w99;
		state.w99 ^= state.w18;
		state.w130 ^= state.w99;
		state.w130 &= state.w46;
		state.w130 ^= state.w66;
		// w121 is accumulated into, not replaced, and its new value is read at once. w161 is ORed
		// with it, w76 loses its bits, and w130 becomes w121 | w157. The later mask reads of w121
		// in the w29 and w51 groups also see this updated value.
		state.w121 ^= state.w130;
		state.w161 |= state.w121;
		state.w76 &= ~state.w121;
		state.w130 = state.w121 | state.w157;
		state.w66 = state.w54 & state.w147;
		state.w66 ^= state.w153;
		state.w66 &= ~state.w38;
		state.w66 ^= state.w144;
		state.w66 = state.w46 & ~state.w66;
		state.w66 ^= state.w116;
		// w9 is updated in place and becomes an input to the next group, together with w134, w115
		// and w89. w66 is reused for w9 & w134 and later for w9 & ~w134.
		state.w9 ^= state.w66;
		state.w66 = state.w9 & state.w134;
		state.w116 = state.w66 & ~state.w115;
		state.w144 = state.w66 & ~state.w115;
		state.w137 ^= state.w66;
		state.w66 = state.w9 & ~state.w134;
		// (w66 & ~w115) ^ w66 equals w66 & w115. So w153 holds the bits where w9 and w115 are set
		// and w134 is clear.
		state.w153 = state.w66 & ~state.w115;
		state.w153 ^= state.w66;
		state.w99 = state.w66 ^ state.w115;
		state.w18 = state.w89 & ~state.w99;
		state.w97 = state.w89 & state.w99;
		state.w97 ^= state.w137;
		state.w66 &= state.w89;
		state.w66 ^= state.w153;
		state.w153 = state.w134 ^ state.w9;
		state.w137 = state.w153 & ~state.w89;
		state.w151 ^= state.w153;
		state.w111 = state.w89 & state.w151;
		state.w64 = state.w89 & ~state.w151;
		state.w64 ^= state.w9;
		// w74 = w134 | w9, so w124 = w74 & ~w9 is simply w134 & ~w9. With w134 = 0110 and w9 =
		// 0011, w74 is 0111 and w124 is 0100.
		state.w74 = state.w134 | state.w9;
		state.w124 = state.w74 & ~state.w9;
		state.w143 = state.w89 | state.w124;
		state.w143 ^= state.w99;
		// w164 and w86 are XORed with their previous contents before being masked, while w124,
		// w143 and w116 are fresh values. Because in-place updates and fresh temporaries are mixed
		// like this, moving these lines changes the result.
		state.w164 ^= state.w124;
		state.w124 = state.w164 & state.w89;
		state.w124 ^= state.w9;
		state.w164 &= state.w89;
		state.w116 ^= state.w74;
		state.w164 ^= state.w116;
		state.w86 ^= state.w74;
		state.w86 &= ~state.w89;
		state.w116 = state.w9 & ~state.w115;
		state.w116 ^= state.w134;
		state.w116 &= ~state.w89;
		state.w116 ^= state.w151;
		state.w151 = state.w134 & ~state.w9;
		state.w144 ^= state.w151;
		state.w18 ^= state.w144;
		state.w144 = state.w151 & ~state.w115;
		state.w144 ^= state.w74;
		state.w111 ^= state.w144;
		state.w137 ^= state.w144;
		state.w151 &= ~state.w115;
		state.w151 ^= state.w9;
		state.w158 ^= state.w151;
		state.w151 = state.w9 ^ state.w115;
		state.w151 |= state.w89;
		state.w151 ^= state.w153;
		// w94 still holds w62 & ~w152 from the first subcircuit. It is completed here with w147
		// and w54 and folded into w67, before w94 is reused for a term built from w126.
		state.w94 ^= state.w147;
		state.w94 &= state.w54;
		state.w94 ^= state.w96;
		state.w67 ^= state.w94;
		state.w94 = state.w126 ^ state.w30;
		state.w94 &= ~state.w38;
		state.w94 ^= state.w126;
		state.w94 |= state.w6;
		state.w126 = state.w60 & ~state.w30;
		state.w65 ^= state.w126;
		state.w65 |= state.w6;
		state.w96 = state.w126 & state.w38;
		state.w96 ^= state.w163;
		state.w96 |= state.w6;
		state.w96 ^= state.w126;
		state.w96 = state.w14 & state.w96;
		state.w96 ^= state.w139;
		// w96 is not reassigned after this point, and it becomes the selector for the following
		// block. It is combined with w41 and w57 into AND, OR, XOR and AND-NOT products. Other
		// pending values are masked in or out by it through |= w96 and &= ~w96.
		state.w96 ^= state.w33;
		state.w164 &= ~state.w96;
		state.w164 ^= state.w137;
		state.w137 = state.w96 & ~state.w41;
		state.w139 = state.w57 & state.w137;
		state.w137 ^= state.w57;
		state.w13 ^= state.w137;
		state.w158 |= state.w96;
		// w137 = w41 | w96. As a result, the later w128 = w137 & ~w96 reduces to w41 & ~w96, and
		// w138 = w96 & ~(w96 & w41) reduces to w96 & ~w41.
		state.w137 = state.w41 | state.w96;
		state.w126 = state.w57 & ~state.w137;
		state.w126 ^= state.w96;
		state.w126 &= state.w3;
		state.w163 = state.w57 & state.w137;
		state.w147 = state.w57 & ~state.w137;
		state.w153 = state.w3 & ~state.w147;
		state.w153 ^= state.w128;
		state.w128 = state.w137 & ~state.w96;
		state.w144 = state.w137 ^ state.w57;
		state.w74 = state.w3 | state.w144;
		state.w131 ^= state.w137;
		state.w126 ^= state.w131;
		state.w131 = state.w96 & state.w41;
		state.w99 = state.w3 | state.w131;
		state.w100 = state.w131 ^ state.w57;
		state.w100 ^= state.w3;
		state.w138 = state.w96 & ~state.w131;
		state.w139 ^= state.w138;
		state.w72 ^= state.w138;
		state.w72 |= state.w3;
		state.w72 ^= state.w57;
		state.w150 ^= state.w138;
		state.w138 = state.w3 & ~state.w150;
		state.w106 = state.w41 ^ state.w96;
		state.w163 ^= state.w106;
		state.w163 |= state.w3;
		state.w155 = state.w57 & state.w106;
		state.w155 ^= state.w131;
		state.w155 &= ~state.w3;
		state.w155 ^= state.w150;
		state.w150 = state.w57 & state.w106;
		state.w150 ^= state.w128;
		state.w150 = state.w3 & ~state.w150;
		state.w106 = state.w57 & ~state.w106;
		state.w106 ^= state.w137;
		state.w106 |= state.w3;
		state.w106 ^= state.w147;
		// w79 is accumulated with w96 and then XORed into both w163 and w127, so each of them
		// picks up the same term.
		state.w79 ^= state.w96;
		state.w163 ^= state.w79;
		state.w127 ^= state.w79;
		state.w124 |= state.w96;
		state.w124 ^= state.w66;
		state.w66 = state.w3 & ~state.w96;
		state.w66 ^= state.w139;
		state.w18 &= ~state.w96;
		state.w18 ^= state.w97;
		state.w64 &= ~state.w96;
		state.w64 ^= state.w151;
		// (w57 & ~w96) ^ w96 is w57 | w96. This value feeds w150 before it is ORed with w3 and
		// stored back.
		state.w151 = state.w57 & ~state.w96;
		state.w151 ^= state.w96;
		state.w150 ^= state.w151;
		state.w151 |= state.w3;
		state.w111 &= ~state.w96;
		state.w111 ^= state.w116;
		state.w86 |= state.w96;
		state.w86 ^= state.w143;
		// This branch works on w30, w38 and w6 and starts from the entry values of w75, w108 and
		// w59. w59 is overwritten immediately after it is read, and w75 loses bits by in-place
		// masking a few steps later.
		state.w143 = state.w75 & ~state.w30;
		state.w143 ^= state.w59;
		state.w59 = state.w143 & state.w38;
		state.w71 ^= state.w143;
		state.w143 = state.w108 & ~state.w30;
		state.w143 ^= state.w160;
		state.w59 ^= state.w143;
		state.w59 |= state.w6;
		state.w75 &= ~state.w30;
		state.w75 ^= state.w108;
		state.w75 &= state.w38;
		// Every earlier read of w160 as an input comes before this overwrite. From here on, w160
		// means w30 ^ w62.
		state.w160 = state.w30 ^ state.w62;
		state.w162 ^= state.w160;
		state.w141 ^= state.w162;
		state.w87 ^= state.w160;
		state.w114 ^= state.w87;
		state.w114 = state.w46 & ~state.w114;
		state.w114 ^= state.w67;
		state.w11 ^= state.w114;
		state.w114 = state.w30 | state.w60;
		state.w114 ^= state.w92;
		state.w69 ^= state.w114;
		state.w75 ^= state.w114;
		state.w59 ^= state.w75;
		state.w75 = state.w30 | state.w60;
		state.w75 ^= state.w22;
		state.w75 &= ~state.w38;
		state.w75 |= state.w6;
		state.w75 ^= state.w69;
		state.w75 = state.w14 & ~state.w75;
		state.w69 = state.w30 | state.w108;
		state.w69 = state.w38 & state.w69;
		state.w69 ^= state.w143;
		state.w94 ^= state.w69;
		state.w78 ^= state.w94;
		// w29 is updated in place and becomes the pivot of the next group, and w78 is rebuilt as
		// w45 ^ w29. For w95/w73 and for w145/w85, one field takes a value's bits outside w121 and
		// the other takes w121's bits outside that value, so each pair is disjoint.
		state.w29 ^= state.w78;
		state.w78 = state.w45 ^ state.w29;
		state.w95 |= state.w29;
		state.w95 ^= state.w73;
		state.w73 = state.w95 & ~state.w121;
		state.w95 = state.w121 & ~state.w95;
		state.w113 &= ~state.w29;
		state.w113 ^= state.w110;
		state.w73 ^= state.w113;
		state.w34 ^= state.w73;
		state.w95 ^= state.w113;
		state.w149 ^= state.w95;
		state.w145 &= ~state.w29;
		state.w145 ^= state.w85;
		state.w85 = state.w145 & ~state.w121;
		state.w145 = state.w121 & ~state.w145;
		state.w95 = state.w45 & ~state.w29;
		state.w113 = state.w95 & ~state.w37;
		state.w73 = state.w95 & ~state.w37;
		// w110 = w45 & w29, so w94 = w29 & ~w110 equals w29 & ~w45, and w143 = (w29 | w45) & ~w29
		// reduces to w45 & ~w29. With w45 = 1100 and w29 = 1010 these give 0010 and 0100.
		state.w110 = state.w45 & state.w29;
		state.w94 = state.w29 & ~state.w110;
		state.w69 = state.w37 | state.w94;
		state.w143 = state.w29 | state.w45;
		state.w143 &= ~state.w29;
		state.w107 |= state.w29;
		state.w107 ^= state.w120;
		state.w85 ^= state.w107;
		state.w62 ^= state.w85;
		state.w145 ^= state.w107;
		state.w52 ^= state.w145;
		state.w145 = state.w29 & ~state.w45;
		state.w122 ^= state.w30;
		state.w68 ^= state.w122;
		state.w68 &= ~state.w38;
		state.w68 ^= state.w152;
		state.w68 &= state.w46;
		state.w68 ^= state.w141;
		// w61 is updated in place and drives the next group with w15, w31, w23, w7 and w39. The
		// results leave through in-place XORs into w136, w50, w54 and w32, while w122 is built
		// fresh.
		state.w61 ^= state.w68;
		state.w68 = state.w31 | state.w61;
		state.w141 = state.w15 & ~state.w61;
		state.w152 = state.w15 & ~state.w61;
		state.w122 = state.w15 & state.w61;
		state.w122 = state.w31 & ~state.w122;
		state.w133 ^= state.w61;
		// w107 = w61 & ~w23, so w120 = w61 & ~w107 is w61 & w23, the same product stored in w67
		// shortly after. w92 = (w15 & ~w107) ^ w107 reduces to w15 | w107.
		state.w107 = state.w61 & ~state.w23;
		state.w85 = state.w15 & state.w107;
		state.w120 = state.w61 & ~state.w107;
		state.w114 = state.w31 & ~state.w120;
		state.w92 = state.w15 & ~state.w107;
		state.w92 ^= state.w107;
		state.w67 = state.w61 & state.w23;
		state.w87 = state.w67 ^ state.w15;
		state.w68 ^= state.w87;
		state.w87 &= state.w31;
		state.w160 = state.w15 & state.w61;
		state.w162 = state.w15 & ~state.w61;
		state.w162 &= state.w31;
		state.w162 ^= state.w140;
		state.w162 = state.w7 & ~state.w162;
		state.w140 = state.w15 & ~state.w61;
		state.w140 ^= state.w107;
		state.w107 = state.w15 & state.w61;
		state.w107 ^= state.w67;
		state.w116 = state.w107 & state.w31;
		// (w107 & ~w31) ^ w107 leaves w107 & w31. That value is then gated by w7 and ORed with
		// w39.
		state.w97 = state.w107 & ~state.w31;
		state.w97 ^= state.w107;
		state.w97 = state.w7 & state.w97;
		state.w97 = state.w39 | state.w97;
		state.w107 = state.w15 & state.w61;
		state.w139 = state.w15 & ~state.w61;
		state.w139 ^= state.w67;
		state.w139 &= state.w31;
		state.w139 ^= state.w133;
		state.w139 = state.w7 & state.w139;
		state.w133 = state.w23 ^ state.w61;
		state.w107 ^= state.w133;
		state.w107 &= ~state.w31;
		state.w107 ^= state.w140;
		state.w67 = state.w15 & ~state.w133;
		state.w67 &= state.w31;
		state.w141 ^= state.w133;
		state.w116 ^= state.w141;
		state.w116 = state.w7 & state.w116;
		state.w116 ^= state.w68;
		state.w87 ^= state.w133;
		state.w136 ^= state.w87;
		state.w87 = state.w61 & ~state.w110;
		state.w133 = state.w23 & ~state.w61;
		state.w68 = state.w31 & ~state.w133;
		state.w68 ^= state.w140;
		state.w68 = state.w7 & state.w68;
		state.w152 ^= state.w133;
		state.w140 = state.w31 & ~state.w152;
		state.w140 ^= state.w120;
		state.w68 ^= state.w140;
		state.w68 &= ~state.w39;
		state.w68 ^= state.w116;
		state.w50 ^= state.w68;
		state.w152 = state.w31 & ~state.w152;
		state.w152 ^= state.w92;
		state.w162 ^= state.w152;
		state.w152 = state.w133 | state.w61;
		state.w160 ^= state.w152;
		state.w122 ^= state.w160;
		state.w122 = state.w7 & state.w122;
		state.w122 ^= state.w114;
		state.w122 |= state.w39;
		state.w122 ^= state.w136;
		state.w122 ^= state.w28;
		state.w85 ^= state.w152;
		state.w67 ^= state.w85;
		state.w139 ^= state.w67;
		state.w139 &= ~state.w39;
		state.w139 ^= state.w162;
		// This is the only write to w54. The first subcircuit read its entry value, while the w54
		// & w0 products near the end of the pass read this updated one.
		state.w54 ^= state.w139;
		// w133 is w23 & ~w61 at this point, so (w15 & w133) ^ w133 is w133 & ~w15.
		state.w139 = state.w15 & state.w133;
		state.w139 ^= state.w133;
		state.w139 = state.w7 & ~state.w139;
		state.w139 ^= state.w107;
		state.w97 ^= state.w139;
		state.w32 ^= state.w97;
		// w108 is overwritten in place here, after all of its earlier reads as an input. The
		// result flows into w75 and then w55, and w55 immediately masks w48 and w91.
		state.w108 &= ~state.w30;
		state.w108 ^= state.w60;
		state.w108 &= state.w38;
		state.w108 |= state.w6;
		state.w108 ^= state.w71;
		state.w75 ^= state.w108;
		state.w55 ^= state.w75;
		state.w48 &= ~state.w55;
		state.w91 = state.w55 & ~state.w91;
		state.w75 = state.w30 | state.w60;
		state.w75 = state.w38 & ~state.w75;
		state.w65 ^= state.w75;
		state.w65 &= state.w14;
		state.w65 ^= state.w59;
		state.w51 ^= state.w65;
		state.w142 ^= state.w51;
		state.w65 = state.w5 | state.w51;
		state.w59 = state.w27 | state.w65;
		state.w59 |= state.w121;
		state.w65 |= state.w27;
		state.w75 = state.w51 & ~state.w5;
		state.w108 = state.w75 & ~state.w27;
		state.w71 = state.w75 & ~state.w121;
		state.w97 = state.w75 ^ state.w27;
		state.w97 ^= state.w121;
		state.w139 = state.w51 & ~state.w75;
		state.w107 = state.w121 | state.w139;
		state.w107 ^= state.w51;
		state.w133 = state.w139 ^ state.w27;
		state.w133 &= ~state.w121;
		state.w133 ^= state.w157;
		state.w65 ^= state.w139;
		state.w65 &= ~state.w121;
		state.w65 ^= state.w51;
		state.w139 = state.w75 & ~state.w27;
		state.w157 = state.w27 | state.w75;
		state.w76 ^= state.w157;
		state.w157 = state.w51 & ~state.w27;
		state.w162 = state.w51 & state.w5;
		state.w67 = state.w5 ^ state.w51;
		state.w85 = state.w67 & ~state.w27;
		state.w85 ^= state.w162;
		state.w161 ^= state.w85;
		state.w85 = state.w67 & ~state.w27;
		state.w85 ^= state.w75;
		state.w157 ^= state.w67;
		state.w157 |= state.w121;
		// w75 = w5 & ~w51, so w162 = w75 | w51 reduces to w5 | w51. The product w162 & ~w27 is
		// then built three times, and each copy is finished with a different term: w130 and w59,
		// w51, and w67.
		state.w75 = state.w5 & ~state.w51;
		state.w162 = state.w27 | state.w75;
		state.w162 ^= state.w67;
		state.w157 ^= state.w162;
		state.w162 = state.w27 | state.w75;
		state.w162 ^= state.w5;
		state.w152 = state.w121 | state.w162;
		state.w71 ^= state.w162;
		state.w162 = state.w75 | state.w51;
		state.w136 = state.w162 & ~state.w27;
		state.w130 ^= state.w136;
		state.w59 ^= state.w136;
		state.w136 = state.w162 & ~state.w27;
		state.w136 ^= state.w51;
		state.w152 ^= state.w136;
		state.w136 = state.w162 & ~state.w27;
		state.w136 ^= state.w67;
		state.w136 |= state.w121;
		state.w139 ^= state.w162;
		state.w136 ^= state.w139;
		state.w139 = state.w75 & ~state.w27;
		state.w139 ^= state.w67;
		state.w139 |= state.w121;
		state.w139 ^= state.w142;
		state.w108 ^= state.w75;
		state.w108 ^= state.w121;
		// w1 becomes w17 & ~w1 from its old value. w25 is then masked by the new w1 and, next, by
		// the still-unchanged w33.
		state.w1 = state.w17 & ~state.w1;
		state.w25 = state.w1 & ~state.w25;
		state.w25 = state.w33 & ~state.w25;
		state.w80 ^= state.w25;
		state.w80 |= state.w63;
		state.w80 ^= state.w103;
		// w12 is updated and drives a group with w4, w36, w28, w146, w112 and w20. Within it, (w12
		// & ~w112) ^ w112 reduces to w12 | w112 before w36 is ORed in.
		state.w12 ^= state.w80;
		state.w80 = state.w12 & ~state.w101;
		state.w80 &= ~state.w36;
		state.w103 = state.w12 & state.w4;
		state.w103 ^= state.w20;
		state.w25 = state.w4 ^ state.w12;
		state.w33 = state.w12 & ~state.w112;
		state.w33 ^= state.w112;
		state.w33 |= state.w36;
		state.w1 = state.w12 & state.w4;
		state.w1 ^= state.w70;
		state.w70 = state.w12 & ~state.w146;
		state.w70 ^= state.w112;
		state.w17 = state.w70 | state.w36;
		state.w17 ^= state.w25;
		state.w70 |= state.w36;
		state.w70 ^= state.w1;
		state.w70 |= state.w28;
		state.w1 = state.w12 & ~state.w20;
		state.w1 ^= state.w98;
		state.w33 ^= state.w1;
		// w104 is masked by w12 in place, so its entry value contributes only where w12 is set.
		state.w104 = state.w12 & state.w104;
		state.w104 |= state.w36;
		state.w1 = state.w12 & ~state.w4;
		state.w1 ^= state.w146;
		state.w104 ^= state.w1;
		state.w70 ^= state.w104;
		state.w129 = state.w12 & ~state.w129;
		state.w129 ^= state.w101;
		state.w80 ^= state.w129;
		state.w129 = state.w12 & ~state.w146;
		state.w129 &= ~state.w36;
		state.w129 ^= state.w103;
		state.w129 &= ~state.w28;
		state.w129 ^= state.w17;
		state.w146 = state.w12 & state.w146;
		state.w146 ^= state.w112;
		state.w77 ^= state.w146;
		state.w77 |= state.w28;
		state.w77 ^= state.w33;
		// w63 is updated from w58, w77 and w70. It then acts with w31, w39, w55 and w47 as the
		// inputs of the next group.
		state.w33 = state.w58 & ~state.w77;
		state.w33 ^= state.w70;
		state.w63 ^= state.w33;
		state.w33 = state.w31 & ~state.w63;
		state.w112 = state.w39 & ~state.w33;
		state.w17 = state.w33 ^ state.w39;
		state.w17 &= ~state.w55;
		state.w103 = state.w39 & state.w33;
		state.w103 &= ~state.w55;
		state.w103 ^= state.w33;
		// w33 holds w31 & ~w63, so w101 = w31 & ~w33 is w31 & w63. For w31 = 1100 and w63 = 1010,
		// w33 is 0100 and w101 is 1000. The next two steps give w104 = w39 | w101.
		state.w101 = state.w31 & ~state.w33;
		state.w104 = state.w39 & ~state.w101;
		state.w104 ^= state.w101;
		state.w101 = state.w39 & ~state.w101;
		state.w101 |= state.w55;
		state.w1 = state.w39 & ~state.w33;
		state.w98 = state.w63 ^ state.w31;
		state.w25 = state.w39 & state.w98;
		state.w25 ^= state.w33;
		state.w142 = state.w39 & state.w98;
		state.w67 = state.w98 ^ state.w39;
		state.w67 &= ~state.w55;
		state.w112 ^= state.w98;
		state.w101 ^= state.w112;
		state.w98 = state.w39 & ~state.w98;
		state.w98 ^= state.w33;
		state.w48 ^= state.w98;
		state.w48 = state.w47 & ~state.w48;
		state.w98 = state.w63 & state.w31;
		state.w98 = state.w39 & state.w98;
		state.w98 ^= state.w31;
		state.w98 |= state.w55;
		state.w33 = state.w39 & ~state.w63;
		state.w98 ^= state.w33;
		state.w124 = state.w63 & ~state.w124;
		state.w124 ^= state.w64;
		state.w12 ^= state.w124;
		state.w164 &= ~state.w63;
		state.w164 ^= state.w86;
		// This is w30's second in-place update of the pass. The products of w30 with w60, w22 and
		// w14 further down read this value.
		state.w30 ^= state.w164;
		state.w164 = state.w63 | state.w31;
		state.w118 ^= state.w164;
		state.w124 = state.w55 & ~state.w118;
		state.w124 ^= state.w104;
		state.w124 = state.w47 & ~state.w124;
		state.w118 |= state.w55;
		state.w64 = state.w55 & ~state.w164;
		state.w64 ^= state.w112;
		state.w64 &= state.w47;
		state.w112 = state.w39 & state.w63;
		state.w111 = state.w63 & ~state.w111;
		state.w111 ^= state.w86;
		// w26 is updated and paired with w34 into AND, OR, XOR and AND-NOT products. w114 = w26 |
		// (w34 & ~w26) equals w26 | w34, the same value as w92. These fields are not reassigned
		// before they are read again with w2 and w105.
		state.w26 ^= state.w111;
		state.w111 = state.w50 & state.w26;
		state.w86 = state.w34 ^ state.w26;
		state.w33 = state.w34 & state.w26;
		state.w162 = state.w34 & ~state.w26;
		state.w114 = state.w26 | state.w162;
		state.w160 = state.w26 & ~state.w34;
		state.w92 = state.w26 | state.w34;
		// (w39 & ~w63) ^ w63 equals w39 | w63, which is then masked by ~w55.
		state.w68 = state.w39 & ~state.w63;
		state.w68 ^= state.w63;
		state.w116 = state.w68 & ~state.w55;
		state.w158 &= state.w63;
		state.w158 ^= state.w18;
		state.w40 ^= state.w158;
		state.w123 ^= state.w63;
		state.w91 ^= state.w123;
		state.w67 ^= state.w123;
		state.w67 &= state.w47;
		state.w67 ^= state.w91;
		state.w91 = state.w63 & ~state.w31;
		state.w142 ^= state.w91;
		state.w17 ^= state.w142;
		state.w48 ^= state.w17;
		state.w125 ^= state.w91;
		state.w125 &= ~state.w55;
		state.w125 ^= state.w25;
		state.w125 &= state.w47;
		state.w125 ^= state.w103;
		state.w125 |= state.w89;
		state.w112 ^= state.w91;
		state.w112 = state.w47 & ~state.w112;
		state.w112 ^= state.w101;
		state.w125 ^= state.w112;
		state.w8 ^= state.w125;
		state.w125 = state.w39 & state.w91;
		state.w125 ^= state.w91;
		state.w125 &= ~state.w55;
		state.w125 ^= state.w164;
		state.w124 ^= state.w125;
		state.w124 &= ~state.w89;
		state.w124 ^= state.w48;
		state.w124 ^= state.w58;
		state.w1 ^= state.w91;
		state.w116 ^= state.w1;
		state.w64 ^= state.w116;
		state.w91 = state.w31 | state.w91;
		state.w116 = state.w91 ^ state.w39;
		state.w116 &= ~state.w55;
		state.w116 ^= state.w68;
		state.w116 = state.w47 & ~state.w116;
		state.w116 ^= state.w98;
		state.w116 |= state.w89;
		state.w116 ^= state.w67;
		// w60 is updated here. In the next lines, (w30 | w60) ^ w60 reduces to w30 & ~w60, and
		// w67, w68 and w48 all receive w60 & ~w30, each to be finished differently.
		state.w60 ^= state.w116;
		state.w116 = state.w30 | state.w60;
		state.w116 ^= state.w60;
		state.w67 = state.w60 & ~state.w30;
		state.w98 = state.w60 & ~state.w122;
		state.w68 = state.w60 & ~state.w30;
		state.w1 = state.w30 | state.w60;
		state.w48 = state.w60 & ~state.w30;
		state.w91 = state.w39 & state.w91;
		state.w91 ^= state.w164;
		state.w118 ^= state.w91;
		state.w118 &= state.w47;
		state.w91 = state.w55 | state.w91;
		state.w91 = state.w104 ^ state.w91;
		state.w118 ^= state.w91;
		state.w118 &= ~state.w89;
		state.w118 ^= state.w64;
		state.w10 ^= state.w118;
		state.w77 &= ~state.w58;
		state.w77 ^= state.w70;
		// w53 is updated and drives a group on w29, w37, w45, w61 and w7. Its results reach w2,
		// w4, w16 and w22 through in-place XORs.
		state.w53 ^= state.w77;
		state.w77 = state.w29 ^ state.w53;
		state.w77 &= ~state.w37;
		state.w70 = state.w53 & state.w110;
		state.w70 &= ~state.w37;
		state.w118 = state.w53 & state.w145;
		state.w118 ^= state.w78;
		state.w118 &= ~state.w37;
		state.w64 = state.w53 & state.w78;
		state.w64 ^= state.w78;
		state.w91 = state.w53 & ~state.w29;
		state.w91 &= state.w37;
		state.w104 = state.w53 & ~state.w45;
		state.w113 ^= state.w104;
		state.w113 &= state.w61;
		state.w104 = state.w53 & ~state.w45;
		state.w104 ^= state.w94;
		state.w118 ^= state.w104;
		state.w113 ^= state.w118;
		state.w113 |= state.w7;
		state.w118 = state.w95 ^ state.w53;
		state.w118 ^= state.w37;
		state.w104 = state.w53 & ~state.w29;
		state.w104 ^= state.w29;
		state.w164 = state.w104 & ~state.w37;
		state.w164 ^= state.w78;
		state.w104 = state.w37 | state.w104;
		state.w104 = state.w53 ^ state.w104;
		state.w104 = state.w61 & state.w104;
		state.w104 = state.w164 ^ state.w104;
		state.w113 ^= state.w104;
		state.w2 = state.w113 ^ state.w2;
		// w113, w104 and w125 all start as w2 & ~w149. w125 = w2 ^ (w2 & ~w149) then reduces to w2
		// & w149.
		state.w113 = state.w2 & ~state.w149;
		state.w104 = state.w2 & ~state.w149;
		state.w164 = state.w162 & state.w2;
		state.w164 = state.w10 | state.w164;
		state.w125 = state.w2 & ~state.w149;
		state.w125 = state.w2 ^ state.w125;
		// w86, w160 and w162 still hold the w34/w26 products built earlier, so w2 and w10 are
		// combined with those.
		state.w112 = state.w86 & ~state.w2;
		state.w101 = state.w2 & ~state.w160;
		state.w101 &= ~state.w10;
		state.w103 = state.w53 & ~state.w29;
		state.w103 ^= state.w110;
		state.w73 ^= state.w103;
		state.w73 = state.w61 & state.w73;
		state.w103 = state.w53 & state.w110;
		state.w103 ^= state.w78;
		state.w25 = state.w53 & state.w45;
		state.w91 ^= state.w25;
		state.w91 = state.w61 & state.w91;
		state.w91 ^= state.w70;
		state.w91 = state.w7 | state.w91;
		state.w25 = state.w37 | state.w25;
		state.w25 = state.w64 ^ state.w25;
		state.w73 ^= state.w25;
		state.w95 = state.w53 & state.w95;
		state.w95 = state.w29 ^ state.w95;
		state.w69 = state.w95 ^ state.w69;
		state.w69 = state.w61 & ~state.w69;
		state.w145 ^= state.w53;
		state.w95 = state.w53 & ~state.w110;
		state.w95 = state.w143 ^ state.w95;
		state.w95 = state.w37 & ~state.w95;
		state.w95 = state.w103 ^ state.w95;
		state.w87 = state.w95 ^ state.w87;
		state.w91 = state.w87 ^ state.w91;
		// w4 is updated and then crossed with w26 and w50. w25 = w4 & ~(w4 & ~w26) is w4 & w26.
		// w143 serves as w4 & ~w26 for several lines before it is overwritten with w26 ^ (w50 &
		// ~w143).
		state.w4 = state.w91 ^ state.w4;
		state.w91 = state.w12 & state.w4;
		state.w87 = state.w4 & state.w26;
		state.w95 = state.w50 & state.w87;
		state.w111 = state.w87 ^ state.w111;
		state.w143 = state.w4 & ~state.w26;
		state.w25 = state.w4 & ~state.w143;
		state.w64 = state.w50 & ~state.w25;
		state.w70 = state.w50 & ~state.w143;
		state.w17 = state.w50 & state.w143;
		state.w142 = state.w50 & state.w143;
		state.w123 = state.w50 & state.w143;
		state.w123 ^= state.w26;
		state.w95 = state.w143 ^ state.w95;
		state.w158 = state.w50 & state.w143;
		state.w143 = state.w50 & ~state.w143;
		state.w143 = state.w26 ^ state.w143;
		// (w50 & ~w4) ^ w4 is w50 | w4.
		state.w18 = state.w50 & ~state.w4;
		state.w18 ^= state.w4;
		state.w140 = state.w26 ^ state.w4;
		state.w70 ^= state.w140;
		state.w120 = state.w50 & ~state.w140;
		state.w120 ^= state.w87;
		state.w87 = state.w50 & state.w140;
		state.w87 = state.w25 ^ state.w87;
		state.w25 = state.w26 | state.w4;
		state.w158 = state.w25 ^ state.w158;
		state.w64 = state.w25 ^ state.w64;
		state.w141 = state.w50 & ~state.w4;
		state.w141 ^= state.w140;
		state.w79 = state.w50 & ~state.w4;
		state.w79 = state.w25 ^ state.w79;
		state.w25 = state.w26 & ~state.w4;
		state.w147 = state.w50 & state.w25;
		state.w142 = state.w25 ^ state.w142;
		state.w137 = state.w25 | state.w4;
		state.w128 = state.w50 & state.w137;
		state.w128 ^= state.w140;
		state.w131 = state.w50 & state.w137;
		state.w131 = state.w26 ^ state.w131;
		state.w154 = state.w53 & ~state.w94;
		state.w154 = state.w78 ^ state.w154;
		state.w154 = state.w37 | state.w154;
		state.w154 = state.w103 ^ state.w154;
		state.w69 = state.w154 ^ state.w69;
		state.w69 &= ~state.w7;
		state.w69 = state.w73 ^ state.w69;
		// w16 is updated, and w69 = w32 ^ (w16 & ~w32) reduces to w16 | w32. The other products of
		// w16 and w32 are stored in w73, w154 and w103.
		state.w16 = state.w69 ^ state.w16;
		state.w69 = state.w16 & ~state.w32;
		state.w69 = state.w32 ^ state.w69;
		state.w73 = state.w16 & ~state.w32;
		state.w154 = state.w32 ^ state.w16;
		state.w103 = state.w16 & state.w32;
		state.w94 = state.w53 & ~state.w94;
		state.w94 = state.w110 ^ state.w94;
		state.w77 ^= state.w94;
		state.w94 = state.w61 & ~state.w77;
		state.w94 = state.w118 ^ state.w94;
		state.w77 = state.w61 & state.w77;
		state.w118 = state.w45 ^ state.w53;
		state.w118 &= ~state.w37;
		state.w118 = state.w145 ^ state.w118;
		state.w77 = state.w118 ^ state.w77;
		state.w77 &= ~state.w7;
		state.w77 = state.w94 ^ state.w77;
		// w22 is updated and combined with w60 and w30. w77 is first w60 | w22 and is only later
		// reassigned to w22 & ~w60, so the reads in between use the OR form.
		state.w22 = state.w77 ^ state.w22;
		state.w77 = state.w60 | state.w22;
		state.w48 = state.w77 ^ state.w48;
		state.w94 = state.w77 & ~state.w60;
		state.w94 = state.w30 | state.w94;
		state.w118 = state.w22 & state.w60;
		state.w145 = state.w30 | state.w118;
		state.w145 = state.w77 ^ state.w145;
		state.w110 = state.w30 | state.w118;
		state.w78 = state.w60 & ~state.w118;
		state.w132 = state.w78 ^ state.w30;
		state.w68 = state.w22 ^ state.w68;
		state.w82 = state.w22 ^ state.w60;
		state.w81 = state.w30 | state.w82;
		state.w81 = state.w118 ^ state.w81;
		state.w102 = state.w82 & ~state.w30;
		state.w102 = state.w77 ^ state.w102;
		state.w77 = state.w22 & ~state.w60;
		state.w110 = state.w77 ^ state.w110;
		state.w56 = state.w77 & ~state.w30;
		state.w56 = state.w60 ^ state.w56;
		state.w119 = state.w77 & ~state.w30;
		state.w77 = state.w77 & ~state.w30;
		state.w77 = state.w82 ^ state.w77;
		// w49 is updated from w80, which is derived from w88 and w58. The following lines combine
		// earlier values with w49 by OR or AND-NOT and then with w134. The results reach w14, w0,
		// w36 and w105 through in-place XORs.
		state.w88 ^= state.w146;
		state.w88 = state.w28 | state.w88;
		state.w88 = state.w80 ^ state.w88;
		state.w80 = state.w58 & ~state.w88;
		state.w80 = state.w129 ^ state.w80;
		state.w49 = state.w80 ^ state.w49;
		state.w138 |= state.w49;
		state.w138 = state.w99 ^ state.w138;
		state.w138 = state.w134 | state.w138;
		state.w72 |= state.w49;
		state.w72 = state.w127 ^ state.w72;
		state.w150 |= state.w49;
		state.w150 = state.w66 ^ state.w150;
		state.w150 &= ~state.w134;
		state.w144 &= ~state.w49;
		state.w144 = state.w100 ^ state.w144;
		state.w74 |= state.w49;
		state.w74 = state.w106 ^ state.w74;
		state.w74 = state.w134 | state.w74;
		state.w74 = state.w144 ^ state.w74;
		state.w14 = state.w74 ^ state.w14;
		state.w74 = state.w14 | state.w30;
		state.w144 = state.w1 & ~state.w14;
		state.w155 |= state.w49;
		state.w155 = state.w163 ^ state.w155;
		state.w138 = state.w155 ^ state.w138;
		state.w0 = state.w138 ^ state.w0;
		// w0 now holds its updated value and w54 its value from the w61 group. Several fields
		// receive the same w54 & ~w0 product, and each is used differently afterwards.
		state.w138 = state.w32 & ~state.w0;
		state.w138 = state.w8 & ~state.w138;
		state.w155 = state.w54 & ~state.w0;
		state.w163 = state.w54 & ~state.w0;
		state.w106 = state.w54 & state.w0;
		state.w100 = state.w54 & state.w0;
		state.w100 = state.w30 & ~state.w100;
		state.w66 = state.w54 & ~state.w0;
		state.w73 = state.w0 & state.w73;
		state.w154 = state.w154 & ~state.w0;
		state.w127 = state.w54 & ~state.w0;
		state.w127 &= state.w30;
		state.w99 = state.w54 & ~state.w0;
		state.w13 &= ~state.w49;
		state.w13 = state.w153 ^ state.w13;
		state.w13 = state.w134 | state.w13;
		state.w13 = state.w72 ^ state.w13;
		state.w36 = state.w13 ^ state.w36;
		state.w151 &= ~state.w49;
		state.w151 = state.w126 ^ state.w151;
		state.w150 = state.w151 ^ state.w150;
		// w105 is updated and crossed with w34, w26 and the earlier w34/w26 products in w160,
		// w114, w92, w86, w162 and w33. w2 and w10 gate these combinations throughout.
		state.w105 = state.w150 ^ state.w105;
		state.w150 = state.w105 & state.w160;
		state.w150 &= ~state.w2;
		state.w151 = state.w160 ^ state.w105;
		state.w151 |= state.w2;
		state.w126 = state.w105 & state.w34;
		state.w126 = state.w33 ^ state.w126;
		state.w33 = state.w126 & ~state.w2;
		state.w13 = state.w105 & state.w114;
		state.w13 |= state.w2;
		state.w72 = state.w105 & ~state.w92;
		state.w72 = state.w86 ^ state.w72;
		state.w112 ^= state.w72;
		state.w112 &= ~state.w10;
		state.w112 = state.w150 ^ state.w112;
		state.w150 = state.w105 & ~state.w34;
		state.w150 = state.w86 ^ state.w150;
		state.w13 = state.w150 ^ state.w13;
		state.w150 = state.w105 & state.w34;
		state.w150 ^= state.w34;
		state.w150 |= state.w2;
		state.w162 = state.w105 & state.w162;
		state.w151 = state.w162 ^ state.w151;
		state.w151 |= state.w10;
		state.w162 = state.w105 & state.w34;
		state.w162 ^= state.w160;
		state.w162 &= ~state.w2;
		state.w162 ^= state.w126;
		state.w162 &= ~state.w10;
		state.w162 = state.w13 ^ state.w162;
		state.w13 = state.w2 | state.w105;
		state.w13 &= state.w10;
		state.w126 = state.w105 & ~state.w86;
		state.w126 ^= state.w34;
		state.w153 = state.w2 | state.w126;
		state.w80 = state.w105 & ~state.w34;
		state.w80 |= state.w2;
		state.w80 = state.w126 ^ state.w80;
		state.w92 = state.w105 & ~state.w92;
		state.w92 = state.w160 ^ state.w92;
		state.w126 = state.w105 & state.w160;
		state.w126 = state.w26 ^ state.w126;
		state.w126 |= state.w2;
		state.w126 = state.w72 ^ state.w126;
		state.w101 = state.w126 ^ state.w101;
		state.w126 = state.w105 & ~state.w26;
		state.w126 = state.w86 ^ state.w126;
		state.w150 = state.w126 ^ state.w150;
		state.w13 = state.w150 ^ state.w13;
		state.w150 |= state.w10;
		state.w150 = state.w80 ^ state.w150;
		state.w33 = state.w126 ^ state.w33;
		state.w33 |= state.w10;
		state.w33 = state.w92 ^ state.w33;
		state.w92 = state.w105 & ~state.w160;
		state.w92 = state.w34 ^ state.w92;
		state.w92 &= ~state.w2;
		state.w151 = state.w92 ^ state.w151;
		state.w114 = state.w105 & state.w114;
		state.w114 = state.w160 ^ state.w114;
		state.w153 = state.w114 ^ state.w153;
		state.w164 = state.w153 ^ state.w164;
		// w58 = w88 & ~w58 reads its own old value. After XOR with w129, the result is accumulated
		// into w35, which drives the final group with w19, w27, w57, w3 and w43.
		state.w58 = state.w88 & ~state.w58;
		state.w58 = state.w129 ^ state.w58;
		state.w35 ^= state.w58;
		state.w161 |= state.w35;
		state.w161 = state.w133 ^ state.w161;
		state.w161 &= state.w43;
		state.w65 &= ~state.w35;
		state.w65 = state.w108 ^ state.w65;
		state.w75 |= state.w35;
		state.w75 = state.w97 ^ state.w75;
		// w97 = w19 & ~w35, so w108 = w19 & ~w97 is w19 & w35. w58 and w108 then both receive w27
		// | w108 before w108 is masked by w57.
		state.w97 = state.w19 & ~state.w35;
		state.w108 = state.w19 & ~state.w97;
		state.w133 = state.w3 | state.w108;
		state.w58 = state.w27 | state.w108;
		state.w108 = state.w27 | state.w108;
		state.w108 = state.w57 & state.w108;
		state.w129 = state.w97 & ~state.w27;
		state.w129 ^= state.w97;
		state.w129 = state.w57 & state.w129;
		state.w157 &= ~state.w35;
		state.w157 = state.w152 ^ state.w157;
		state.w161 = state.w157 ^ state.w161;
		// w6 is updated only here, after all of its earlier reads as a mask. w161, w157, w152,
		// w153 and w88 are then rebuilt from w6, w122, w60 and w52.
		state.w6 = state.w161 ^ state.w6;
		state.w161 = state.w6 | state.w122;
		state.w161 = state.w122 ^ state.w161;
		state.w157 = state.w161 & state.w60;
		state.w161 &= state.w60;
		state.w152 = state.w60 & ~state.w6;
		state.w152 = state.w52 & ~state.w152;
		state.w88 = state.w6 | state.w122;
		state.w153 = state.w88 & ~state.w60;
		state.w88 |= state.w60;
		state.w114 = state.w35 ^ state.w27;
		state.w114 = state.w57 & state.w114;
		state.w160 = state.w35 & ~state.w27;
		state.w160 = state.w19 ^ state.w160;
		state.w160 = state.w57 & ~state.w160;
		state.w160 ^= state.w19;
		state.w160 |= state.w3;
		state.w160 ^= state.w129;
		state.w160 &= ~state.w11;
		state.w130 |= state.w35;
		state.w130 = state.w59 ^ state.w130;
		state.w130 = state.w43 & ~state.w130;
		state.w130 = state.w65 ^ state.w130;
		// w135 is updated and then combined with several pending results before they are
		// accumulated into w39, w45 and w134. w33, by contrast, is replaced by a value that
		// includes w43 rather than being XORed into w43.
		state.w135 = state.w130 ^ state.w135;
		state.w151 &= ~state.w135;
		state.w151 = state.w13 ^ state.w151;
		state.w39 = state.w151 ^ state.w39;
		state.w101 &= ~state.w135;
		state.w101 = state.w164 ^ state.w101;
		state.w45 = state.w101 ^ state.w45;
		state.w101 = state.w2 & ~state.w135;
		state.w112 |= state.w135;
		state.w112 = state.w162 ^ state.w112;
		state.w134 = state.w112 ^ state.w134;
		state.w33 |= state.w135;
		state.w33 = state.w150 ^ state.w33;
		state.w33 = state.w33 ^ state.w43;
		state.w125 &= ~state.w135;
		state.w76 |= state.w35;
		state.w76 = state.w107 ^ state.w76;
		state.w76 = state.w76 & state.w43;
		// w107 = w35 ^ w19 is folded into w159, and w159 is then combined with w57 twice.
		state.w107 = state.w35 ^ state.w19;
		state.w159 = state.w107 ^ state.w159;
		state.w150 = state.w159 ^ state.w57;
		state.w159 |= state.w57;
		// The remaining steps build products of w35, w19, w27, w57 and w3 into w162, w93, w108,
		// w164, w151, w58, w13, w114 and w130. These values stay in the state when permute returns.
		state.w112 = state.w35 & ~state.w19;
		state.w162 = state.w112 ^ state.w27;
		state.w162 ^= state.w57;
		state.w93 = state.w112 ^ state.w93;
		state.w108 = state.w93 ^ state.w108;
		state.w108 &= ~state.w3;
		state.w164 = state.w112 & ~state.w27;
		state.w151 = state.w112 & ~state.w27;
		state.w151 ^= state.w97;
		state.w58 = state.w112 ^ state.w58;
		state.w13 = state.w57 & ~state.w58;
		state.w13 = state.w151 ^ state.w13;
		state.w108 = state.w13 ^ state.w108;
		state.w58 = state.w57 & state.w58;
		state.w13 = state.w35 & ~state.w27;
		state.w13 = state.w97 ^ state.w13;
		state.w114 = state.w13 ^ state.w114;
		state.w114 &= ~state.w3;
		state.w13 = state.w35 & ~state.w27;
		state.w13 = state.w57 & ~state.w13;
		state.w151 = state.w27 | state.w35;
		state.w151 = state.w97 ^ state.w151;
		state.w130 = state.w151 | state.w57;
	}
}
