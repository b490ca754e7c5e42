/*
 * Wraps a Kotlin property reference as a java9 Function that maps a Survey to its key through
 * SurveyRepository.Companion.getSurveyKey.
 */
package app.repository;

import com.velsazo.mijnstucommapp.models.survey.Survey;

import java9.util.function.Function;

import kotlin.reflect.KProperty1;

public final class SurveyMapper implements Function {
    public final KProperty1 mapper;

    public SurveyMapper(final KProperty1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public Function andThen(final Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object surveyRequest) {
        // Any argument that is not a Survey fails here with a ClassCastException.
        return SurveyRepository.Companion.getSurveyKey(mapper, (Survey) surveyRequest);
    }

    @Override
    public Function compose(final Function before) {
        return Function.super.compose(before);
    }
}
