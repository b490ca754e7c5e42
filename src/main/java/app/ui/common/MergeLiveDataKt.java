package app.ui.common;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class MergeLiveDataKt {

    /**
     * Create a [MediatorLiveData] that first waits for both provided [LiveData] to emit at least once and then react on each further value emitted by the provided [LiveData]
     *
     * @param source2  - [LiveData] with type [B] that has to emit at least one value before the current observer is able to process any value
     * @param onChange - Function that transforms a value of [A] and a value of [B] into the output value [T]
     */
    public static final <T, A, B> MediatorLiveData<T> mergeWhenBothEmitted(LiveData<A> source1, LiveData<B> source2, Function2<? super A, ? super B, ? extends T> onChange) {
        Intrinsics.checkNotNullParameter(source1, "<this>");
        Intrinsics.checkNotNullParameter(source2, "other");
        Intrinsics.checkNotNullParameter(onChange, "onChange");

        // Each flag is set by the first emission of its source and never cleared.
        Ref.BooleanRef source1Emitted = new Ref.BooleanRef();
        Ref.BooleanRef source2Emitted = new Ref.BooleanRef();

        MediatorLiveData<T> result = new MediatorLiveData<>();

        class MergeAction extends Lambda implements Function0 {

            MergeAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                merge();

                return Unit.INSTANCE;
            }

            private void merge() {
                // Values are read from the sources, not from the callback argument, which is why
                // markFirstEmitted and markSecondEmitted ignore the value.
                A first = source1.getValue();
                B second = source2.getValue();

                // Both sources must have emitted at least once. Unlike combineLatestNonNull, a
                // null emission still counts as emitted.
                if (source1Emitted.element && source2Emitted.element) {
                    result.setValue(onChange.invoke(first, second));
                }
            }
        }

        Function0 mergeAction = new MergeAction();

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

    private static void markFirstEmitted(Ref.BooleanRef source1Emitted, Function0 mergeAction, Object ignoredValue) {
        Intrinsics.checkNotNullParameter(source1Emitted, "$source1emitted");
        Intrinsics.checkNotNullParameter(mergeAction, "$mergeF");

        source1Emitted.element = true;
        mergeAction.invoke();
    }

    private static void markSecondEmitted(Ref.BooleanRef source2Emitted, Function0 mergeAction, Object ignoredValue) {
        Intrinsics.checkNotNullParameter(source2Emitted, "$source2emitted");
        Intrinsics.checkNotNullParameter(mergeAction, "$mergeF");

        source2Emitted.element = true;
        mergeAction.invoke();
    }
}
