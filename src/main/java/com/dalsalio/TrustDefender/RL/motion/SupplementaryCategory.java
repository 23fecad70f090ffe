/*
 * A CodePointCategory for code points 65536 through 1114111, mapping them to offsets 0 through
 * 1048575 and back with wraparound.
 */
package com.dalsalio.TrustDefender.RL.motion;

public final class SupplementaryCategory extends CodePointCategory {
    private static final int supplementaryLimit = 1114112;
    private static final int supplementaryRangeSize = 1048576;
    private static final int supplementaryStart = 65536;

    @Override // com.dalsalio.TrustDefender.RL.motion.CodePointCategory
    public int getRangeSize() {
        return 1048576;
    }

    @Override // com.dalsalio.TrustDefender.RL.motion.CodePointCategory
    public boolean contains(int i) {
        return i >= 65536 && i < supplementaryLimit;
    }

    @Override // com.dalsalio.TrustDefender.RL.motion.CodePointCategory
    public int toOffset(int i) {
        // There is no range check, so 65535 gives -1, which fromOffset then wraps to 1114111.
        return i - 65536;
    }

    @Override // com.dalsalio.TrustDefender.RL.motion.CodePointCategory
    public int fromOffset(int i) {
        // Wraps any int into the range: -1 becomes 1048575 and returns 1114111, while 1048576
        // becomes 0 and returns 65536.
        int offset = i % 1048576;
        if (offset < 0) {
            offset += 1048576;
        }
        return offset + 65536;
    }
}
