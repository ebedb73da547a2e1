/*
 * Plain mutable storage for the cipher's block steps: three families of long words and no methods.
 * Implementations of BlockTransform read and write the fields directly, so every value one permute
 * call leaves behind is still there for the next call on the same instance.
 */
package unnamed;

/**
 * The words the block transforms read and write, each a long of 64 independent bit lanes:
 * w* for BitslicedPermutation and StateMixer, slice* for BitslicedSboxLayer, the short names for
 * StateUpdater.
 */
final class CipherState {
    /**
     * Package-private and zero on a new instance, as Java defaults every long field. Nothing
     * resets them, so code that needs fresh words must set them itself or use a new CipherState.
     * The numbers are labels, not indices: there is no w84, so w0 to w188 name 188 words.
     */
    long w0, w1, w2, w3, w4, w5, w6, w7, w8, w9;
    long w10, w11, w12, w13, w14, w15, w16, w17, w18, w19;
    long w20, w21, w22, w23, w24, w25, w26, w27, w28, w29;
    long w30, w31, w32, w33, w34, w35, w36, w37, w38, w39;
    long w40, w41, w42, w43, w44, w45, w46, w47, w48, w49;
    long w50, w51, w52, w53, w54, w55, w56, w57, w58, w59;
    long w60, w61, w62, w63, w64, w65, w66, w67, w68, w69;
    long w70, w71, w72, w73, w74, w75, w76, w77, w78, w79;
    long w80, w81, w82, w83, w85, w86, w87, w88, w89, w90;
    long w91, w92, w93, w94, w95, w96, w97, w98, w99, w100;
    long w101, w102, w103, w104, w105, w106, w107, w108, w109, w110;
    long w111, w112, w113, w114, w115, w116, w117, w118, w119, w120;
    long w121, w122, w123, w124, w125, w126, w127, w128, w129, w130;
    long w131, w132, w133, w134, w135, w136, w137, w138, w139, w140;
    long w141, w142, w143, w144, w145, w146, w147, w148, w149, w150;
    long w151, w152, w153, w154, w155, w156, w157, w158, w159, w160;
    long w161, w162, w163, w164, w165, w166, w167, w168, w169, w170;
    long w171, w172, w173, w174, w175, w176, w177, w178, w179, w180;
    long w181, w182, w183, w184, w185, w186, w187, w188;

    /**
     * The slice numbers also skip values, 7, 15, 19, 48 and 57 among them, so slice164 is the
     * highest name while 160 words are declared. Each word must be named one by one, as fields
     * cannot be indexed.
     */
    long slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice8, slice9, slice10;
    long slice11, slice12, slice13, slice14, slice16, slice17, slice18, slice20, slice21, slice22;
    long slice23, slice24, slice25, slice26, slice27, slice28, slice29, slice30, slice31, slice32;
    long slice33, slice34, slice35, slice36, slice37, slice38, slice39, slice40, slice41, slice42;
    long slice43, slice44, slice45, slice46, slice47, slice49, slice50, slice51, slice52, slice53;
    long slice54, slice55, slice56, slice58, slice59, slice60, slice61, slice62, slice63, slice64;
    long slice65, slice66, slice67, slice68, slice69, slice70, slice71, slice72, slice73, slice74;
    long slice75, slice76, slice77, slice78, slice79, slice80, slice81, slice82, slice83, slice84;
    long slice85, slice86, slice87, slice88, slice89, slice90, slice91, slice92, slice93, slice94;
    long slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102, slice103, slice104;
    long slice105, slice106, slice107, slice108, slice109, slice110, slice111, slice112, slice113, slice114;
    long slice115, slice116, slice117, slice118, slice119, slice120, slice121, slice122, slice123, slice124;
    long slice125, slice126, slice127, slice128, slice129, slice130, slice131, slice132, slice133, slice134;
    long slice135, slice136, slice137, slice138, slice139, slice140, slice141, slice142, slice143, slice144;
    long slice145, slice146, slice147, slice148, slice149, slice150, slice151, slice152, slice153, slice154;
    long slice155, slice156, slice157, slice158, slice159, slice160, slice161, slice162, slice163, slice164;

    /**
     * The letters here are not a complete sequence, so check a name exists before relying on it.
     * Two transforms that share one CipherState see and overwrite each other's values in these
     * fields as in the others.
     */
    long a, b, c, d, e, f, g, h, i, j;
    long k, l, n, o, p, q, r, s, t, u;
    long v, w, x, y, z, A, B, C, D, F;
    long G, H, I, J, K, L, M, N, O, P;
    long Q, S, T, V, W, X, Y, aa, ab, ac;
    long ae, af, ag, ah, ai, aj, ak, al, am, an;
    long ao, ap, aq, ar, as, at, au, av, aw, ax;
    long ay, az, aA, aB, aC, aD, aE, aG, aH, aI;
    long aJ, aK, aL, aN, aO, aP, aQ, aR, aS, aT;
    long aU, aV, aW, aX, aY, aZ, ba, bb, bc, bd;
    long be, bg, bh, bi, bj, bk, bl, bm, bn, bo;
    long bp, bq, br, bs, bt, bu, bv, bw, bx, by;
    long bz, bA, bB, bC, bD, bE, bF, bG, bH, bI;
    long bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bT;
    long bU, bV, bW, bX, bY, bZ, cb, cc, cd, ce;
    long cf, cg, ch, ci;
}
