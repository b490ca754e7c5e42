package app.ui.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import md.u_2;

import zd.x_2;

public final class MergeLiveDataKt {

    /**
     * Create a [MediatorLiveData] that first waits for both provided [LiveData] to emit at least once and then react on each further value emitted by the provided [LiveData]
     *
     * @param source2  - [LiveData] with type [B] that has to emit at least one value before the current observer is able to process any value
     * @param onChange - Function that transforms a value of [A] and a value of [B] into the output value [T]
     */
    public static final <T, A, B> MediatorLiveData<T> mergeWhenBothEmitted(LiveData<A> source1, LiveData<B> source2, yd.p_2<? super A, ? super B, ? extends T> onChange) {
        zd.m_2.f(source1, "<this>");
        zd.m_2.f(source2, "other");
        zd.m_2.f(onChange, "onChange");

        // Each flag is set by the first emission of its source and never cleared.
        x_2 source1Emitted = new x_2();
        x_2 source2Emitted = new x_2();

        MediatorLiveData<T> result = new MediatorLiveData<>();

        class MergeAction extends zd.n_2 implements yd.a_2 {

            MergeAction() {
                super(0);
            }

            @Override
            public Object a() {
                merge();

                return u_2.a;
            }

            private void merge() {
                // Values are read from the sources, not from the callback argument, which is why
                // markFirstEmitted and markSecondEmitted ignore the value.
                A first = source1.getValue();
                B second = source2.getValue();

                // Both sources must have emitted at least once. Unlike combineLatestNonNull, a
                // null emission still counts as emitted.
                if (source1Emitted.b && source2Emitted.b) {
                    MutableLiveData<T> target = result;

                    yd.p_2<? super A, ? super B, ? extends T> mergeChange = onChange;
                    zd.m_2.c(first);
                    zd.m_2.c(second);
                    T changeResult = mergeChange.q(first, second);
                    target.n(changeResult);
                }
            }
        }

        yd.a_2 mergeAction = new MergeAction();

        // The flag is set before merge runs, so the emission that completes the pair produces the
        // first output.
        result.addSource(source1, (value) -> {
            markFirstEmitted(source1Emitted, mergeAction, value);
        });
        result.addSource(source2, (value) -> {
            markSecondEmitted(source2Emitted, mergeAction, value);
        });

        return result;
    }

    private static void markFirstEmitted(x_2 source1Emitted, yd.a_2 mergeAction, Object ignoredValue) {
        zd.m_2.f(source1Emitted, "$source1emitted");
        zd.m_2.f(mergeAction, "$mergeF");

        source1Emitted.b = true;
        mergeAction.a();
    }

    private static void markSecondEmitted(x_2 source2Emitted, yd.a_2 mergeAction, Object ignoredValue) {
        zd.m_2.f(source2Emitted, "$source2emitted");
        zd.m_2.f(mergeAction, "$mergeF");

        source2Emitted.b = true;
        mergeAction.a();
    }
}
