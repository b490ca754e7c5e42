package app.ui.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java9.util.function.BiFunction;

import kotlin.jvm.internal.Intrinsics;

/**
 * LiveDataCombiner allows you to easily combine the LiveData objects to create a
 * new one. The new LiveData updates as one of the original ones changes value.
 * Both inputs of type X and Y can be different.
 * The new LiveData is of type O.
 */
public final class LiveDataCombiner {

    /**
     * All methods are static and the constructor is private, so this is the only instance.
     */
    public static final LiveDataCombiner INSTANCE = new LiveDataCombiner();

    private LiveDataCombiner() {
    }

    /**
     * The result is recomputed whenever either source emits. The other side is read as its current
     * value, which is null until that source has emitted, so biFun must accept null arguments.
     */
    public static final <X, Y, O> LiveData<O> combineLatest(LiveData<X> data1, LiveData<Y> data2, BiFunction<X, Y, O> biFun) {
        Intrinsics.checkNotNullParameter(data1, "data1");
        Intrinsics.checkNotNullParameter(data2, "data2");
        Intrinsics.checkNotNullParameter(biFun, "biFun");

        MediatorLiveData<O> result = new MediatorLiveData<>();
        // MediatorLiveData observes its sources only while the result has active observers, so
        // nothing is computed until someone observes it.
        result.addSource(data1, (v1) -> {
            updateFromSource1(result, biFun, data2, v1);
        });

        result.addSource(data2, (v2) -> {
            updateFromSource2(result, biFun, data1, v2);
        });
        return result;
    }

    /**
     * Update the result LiveData object when the first data source LiveData receives an update.
     */
    private static void updateFromSource1(MediatorLiveData result, BiFunction biFun, LiveData data2, Object v) {
        // data2 is read at callback time rather than captured, so the newest value of the other
        // side is always used.
        result.setValue(biFun.apply(v, data2.getValue()));
    }

    /**
     * Update the result LiveData object when the second data source LiveData receives an update.
     */
    private static void updateFromSource2(MediatorLiveData result, BiFunction biFun, LiveData data1, Object v) {
        result.setValue(biFun.apply(data1.getValue(), v));
    }

    /**
     * Like combineLatest, but nothing is emitted while either side is null. The result then keeps
     * its previous value, so a source going back to null does not clear it.
     */
    public static final <X, Y, O> LiveData<O> combineLatestNonNull(LiveData<X> data1, LiveData<Y> data2, BiFunction<X, Y, O> biFun) {
        Intrinsics.checkNotNullParameter(data1, "data1");
        Intrinsics.checkNotNullParameter(data2, "data2");
        Intrinsics.checkNotNullParameter(biFun, "biFun");

        MediatorLiveData<O> result = new MediatorLiveData<>();
        result.addSource(data1, (v1) -> {
            updateFromSource1NonNull(data2, result, biFun, v1);
        });

        result.addSource(data2, (v2) -> {
            updateFromSource2NonNull(data1, result, biFun, v2);
        });
        return result;
    }

    /**
     * Update the result LiveData object when the first data source LiveData receives an update.
     */
    private static void updateFromSource1NonNull(LiveData data2, MediatorLiveData result, BiFunction biFun, Object v) {
        // Check that there is no null value down stream
        if (v != null && data2.getValue() != null) {
            // data2.getValue() is read twice: once for the check and once for the call.
            result.setValue(biFun.apply(v, data2.getValue()));
        }
    }

    /**
     * Update the result LiveData object when the second data source LiveData receives an update.
     */
    private static void updateFromSource2NonNull(LiveData data1, MediatorLiveData result, BiFunction biFun, Object v) {
        // Check that there is no null value down stream
        if (data1.getValue() != null && v != null) {
            result.setValue(biFun.apply(data1.getValue(), v));
        }
    }

    /**
     * Emits on every change of any of the four sources. Sources that have not emitted yet are
     * passed as null, so quadFun must handle null.
     */
    public static final <X, Y, Z, A, O> LiveData<O> combineQuad(LiveData<X> data1, LiveData<Y> data2,
                                                                LiveData<Z> data3, LiveData<A> data4,
                                                                QuadFunction<X, Y, Z, A, O> quadFun) {
        Intrinsics.checkNotNullParameter(data1, "data1");
        Intrinsics.checkNotNullParameter(data2, "data2");
        Intrinsics.checkNotNullParameter(data3, "data3");
        Intrinsics.checkNotNullParameter(data4, "data4");
        Intrinsics.checkNotNullParameter(quadFun, "quadFun");

        MediatorLiveData<O> result = new MediatorLiveData<>();
        result.addSource(data1, (v1) -> {
            updateQuadSource1(result, quadFun, data2, data3, data4, v1);
        });
        result.addSource(data2, (v2) -> {
            updateQuadSource2(result, quadFun, data1, data3, data4, v2);
        });
        result.addSource(data3, (v3) -> {
            updateQuadSource3(result, quadFun, data1, data2, data4, v3);
        });
        result.addSource(data4, (v4) -> {
            updateQuadSource4(result, quadFun, data1, data2, data3, v4);
        });

        return result;
    }

    /**
     * Update the result LiveData object when the first data source LiveData receives an update.
     */
    private static void updateQuadSource1(MediatorLiveData result, QuadFunction quadFun, LiveData data2, LiveData data3, LiveData data4, Object v1) {
        // The other three sources are read at callback time, not captured.
        result.setValue(quadFun.invoke(v1, data2.getValue(), data3.getValue(), data4.getValue()));
    }

    /**
     * Update the result LiveData object when the second data source LiveData receives an update.
     */
    private static void updateQuadSource2(MediatorLiveData result, QuadFunction quadFun, LiveData data1, LiveData data3, LiveData data4, Object v2) {
        result.setValue(quadFun.invoke(data1.getValue(), v2, data3.getValue(), data4.getValue()));
    }

    /**
     * Update the result LiveData object when the third data source LiveData receives an update.
     */
    private static void updateQuadSource3(MediatorLiveData result, QuadFunction quadFun, LiveData data1, LiveData data2, LiveData data4, Object v3) {
        result.setValue(quadFun.invoke(data1.getValue(), data2.getValue(), v3, data4.getValue()));
    }


    /**
     * Update the result LiveData object when the fourth data source LiveData receives an update.
     */
    private static void updateQuadSource4(MediatorLiveData result, QuadFunction quadFun, LiveData data1, LiveData data2, LiveData data3, Object v4) {
        result.setValue(quadFun.invoke(data1.getValue(), data2.getValue(), data3.getValue(), v4));
    }

    /**
     * The three-source variant of combineLatest. Sources that have not emitted are passed as null.
     */
    public static final <X, Y, Z, O> LiveData<O> combineTriple(LiveData<X> data1,
                                                               LiveData<Y> data2,
                                                               LiveData<Z> data3,
                                                               TriFunction<X, Y, Z, O> triFun) {

        Intrinsics.checkNotNullParameter(data1, "data1");
        Intrinsics.checkNotNullParameter(data2, "data2");
        Intrinsics.checkNotNullParameter(data3, "data3");
        Intrinsics.checkNotNullParameter(triFun, "triFun");

        MediatorLiveData<O> result = new MediatorLiveData<>();
        result.addSource(data1, (v1) -> {
            updateTripleSource1(result, triFun, data2, data3, v1);
        });
        result.addSource(data2, (v2) -> {
            updateTripleSource2(result, triFun, data1, data3, v2);
        });
        result.addSource(data3, (v3) -> {
            updateTripleSource3(result, triFun, data1, data2, v3);
        });

        return result;
    }

    /**
     * Update the result LiveData object when the first data source LiveData receives an update.
     */
    private static void updateTripleSource1(MediatorLiveData result, TriFunction triFun, LiveData data2, LiveData data3, Object v1) {
        // data2 and data3 are read at callback time.
        result.setValue(triFun.apply(v1, data2.getValue(), data3.getValue()));
    }

    /**
     * Update the result LiveData object when the second data source LiveData receives an update.
     */
    private static void updateTripleSource2(MediatorLiveData result, TriFunction triFun, LiveData data1, LiveData data3, Object v2) {
        result.setValue(triFun.apply(data1.getValue(), v2, data3.getValue()));
    }

    /**
     * Update the result LiveData object when the third data source LiveData receives an update.
     */
    private static void updateTripleSource3(MediatorLiveData result, TriFunction triFun, LiveData data1, LiveData data2, Object v3) {
        result.setValue(triFun.apply(data1.getValue(), data2.getValue(), v3));
    }

    /**
     * A function of four arguments.
     */
    public interface QuadFunction<X, Y, Z, W, O> {
        /**
         * Used only by combineQuad. The argument order follows data1 to data4.
         */
        O invoke(X param1, Y param2, Z param3, W param4);
    }

    /**
     * A function of three arguments.
     */
    public interface TriFunction<X, Y, Z, O> {
        /**
         * Used only by combineTriple. The argument order follows data1 to data3.
         */
        O apply(X param1, Y param2, Z param3);
    }


}
