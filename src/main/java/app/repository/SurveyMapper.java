package app.repository;

import com.velsazo.mijnstucommapp.models.survey.Survey;

/**
 * apply casts its input to Survey, so other input throws ClassCastException. The key itself comes
 * from SurveyRepository.Companion.getSurveyKey using mapper.
 */
public final class SurveyMapper implements java9.util.function.Function {
    public final kotlin.reflect.KProperty1 mapper;

    public SurveyMapper(final kotlin.reflect.KProperty1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public java9.util.function.Function andThen(final java9.util.function.Function after) {
        return java9.util.function.Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object surveyRequest) {
        return SurveyRepository.Companion.getSurveyKey(mapper, (Survey) surveyRequest);
    }

    @Override
    public java9.util.function.Function compose(final java9.util.function.Function before) {
        return java9.util.function.Function.super.compose(before);
    }
}
