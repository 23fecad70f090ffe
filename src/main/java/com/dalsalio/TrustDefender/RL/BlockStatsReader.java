/*
 * Wraps a reflectively created file-system statistics object for one path and returns block size,
 * available blocks and total block count as longs. The method handles are looked up once when the
 * class loads and are shared by every reader. Each getter asks its long accessor first, then its
 * int accessor, and returns 0 when both are missing or give null. Callers therefore cannot tell an
 * unknown value from a real zero.
 */
package com.dalsalio.TrustDefender.RL;

import java.lang.reflect.Method;

import javax.annotation.Nullable;

/*
 * Reads block statistics of a file system through a reflected StatFs instance,
 * preferring the long-returning accessors and falling back to the int ones.
 */
public class BlockStatsReader extends ReflectiveBase {

    /**
     * Null when the class cannot be loaded; the constructor then leaves every instance's target
     * null.
     */
    private static final Class<?> statFsClass = loadClass(ReflectiveBase.ReflectedClass.STAT_FS);

    private static final Method blockSizeMethod = findMethod(statFsClass, "getBlockSize");
    private static final Method blockSizeLongMethod = findMethod(statFsClass, "getBlockSizeLong");
    private static final Method availableBlocksMethod = findMethod(statFsClass, "getAvailableBlocks");
    private static final Method availableBlocksLongMethod = findMethod(statFsClass, "getAvailableBlocksLong");
    private static final Method blockCountMethod = findMethod(statFsClass, "getBlockCount");
    private static final Method blockCountLongMethod = findMethod(statFsClass, "getBlockCountLong");

    @Nullable
    private final Object statFsInstance;

    public BlockStatsReader(String path) {
        // A null instance is still passed to invokeMethod by each getter rather than being checked
        // here.
        statFsInstance = statFsClass == null ? null : createInstance(statFsClass, new Class[]{String.class}, new Object[]{path});
    }

    public long getBlockSize() {
        if (blockSizeLongMethod != null) {
            Long r = (Long) invokeMethod(statFsInstance, blockSizeLongMethod);
            if (r != null) {
                return r;
            }
        }
        if (blockSizeMethod != null) {
            // Reached only when the long accessor is missing or returned null; the Integer widens
            // to long, e.g. 4096 becomes 4096L.
            Integer r = (Integer) invokeMethod(statFsInstance, blockSizeMethod);
            if (r != null) {
                return r;
            }
        }

        // Zero stands for unknown, so with no usable accessor, block size times available blocks
        // is also 0.
        return 0L;
    }

    public long getAvailableBlocks() {
        if (availableBlocksLongMethod != null) {
            Long r = (Long) invokeMethod(statFsInstance, availableBlocksLongMethod);
            if (r != null) {
                return r;
            }
        }
        if (availableBlocksMethod != null) {
            Integer r = (Integer) invokeMethod(statFsInstance, availableBlocksMethod);
            if (r != null) {
                return r;
            }
        }

        return 0L;
    }

    public long getBlockCount() {
        if (blockCountLongMethod != null) {
            Long r = (Long) invokeMethod(statFsInstance, blockCountLongMethod);
            if (r != null) {
                return r;
            }
        }
        if (blockCountMethod != null) {
            Integer r = (Integer) invokeMethod(statFsInstance, blockCountMethod);
            if (r != null) {
                return r;
            }
        }

        return 0L;
    }
}
