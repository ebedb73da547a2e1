package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BlockTransformTest {
    // Bit patterns that give every combination of three operands across the lanes.
    private static final long A = 0x00FF00FF00FF00FFL, B = 0x0F0F0F0F0F0F0F0FL, C = 0x3333333333333333L, D = 0x5555555555555555L;

    @Test
    public void bitslicedPermutationFoldsItsInputWords() {
        CipherState s = new CipherState();
        s.w39 = A;
        s.w63 = B;
        s.w31 = C;
        s.w145 = D;
        s.w24 = B;
        BlockTransform t = new BitslicedPermutation(s);
        t.permute(null, null);
        // w160 = w39 & ~w155 with w155 = w63 ^ w31 (w164, w83, w81 and w140 are 0, so w31 keeps its value)
        assertEquals(A & ~(B ^ C), s.w160);
        assertEquals(D ^ B, s.w145);
    }

    @Test
    public void bitslicedSboxLayerXorsAndMasksSlices() {
        CipherState s = new CipherState();
        s.slice120 = A;
        s.slice160 = B;
        s.slice25 = C;
        s.slice148 = D;
        s.slice156 = D;
        s.slice17 = A;
        s.slice1 = B;
        BlockTransform t = new BitslicedSboxLayer(s);
        t.permute(new byte[0], new byte[0]);
        assertEquals(A ^ B ^ C ^ D, s.slice148);
        // slice1 ^ (slice17 | slice1) is slice17 & ~slice1
        assertEquals(D ^ (A & ~B & C), s.slice109);
    }

    @Test
    public void stateMixerMasksThroughW10() {
        CipherState s = new CipherState();
        s.w43 = A;
        s.w141 = B;
        s.w96 = C;
        s.w10 = D;
        BlockTransform t = new StateMixer(s);
        t.permute(null, null);
        // w43 ^= (w96 ^ (((w114 | w2) ^ w94) | w34) ^ w152) & w10 ^ w141, the other words 0
        assertEquals(A ^ (C & D) ^ B, s.w43);
    }

    @Test
    public void stateUpdaterCombinesShortNamedWords() {
        CipherState s = new CipherState();
        s.A = A;
        s.I = B;
        s.c = C;
        s.z = D;
        s.bn = C;
        s.P = A;
        BlockTransform t = new StateUpdater(s);
        t.permute(null, null);
        assertEquals(C ^ (A & B) ^ D, s.z);
        assertEquals((C & ~B) ^ A, s.ao);
    }

    @Test
    public void secondCallStartsFromWhatTheFirstLeft() {
        CipherState s = new CipherState();
        s.w145 = D;
        s.w24 = B;
        BlockTransform t = new BitslicedPermutation(s);
        t.permute(null, null);
        assertEquals(D ^ B, s.w145);
        // w24 is only read, so folding it in a second time takes w145 back
        t.permute(null, null);
        assertEquals(D, s.w145);
    }
}
