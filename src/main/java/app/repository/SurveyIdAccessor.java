/*
 * Kotlin property reference to Survey's String id, whose get casts the argument to Survey and
 * returns getId(); INSTANCE is the shared reference.
 */
package app.repository;

import com.velsazo.mijnstucommapp.models.survey.Survey;

import kotlin.jvm.internal.PropertyReference1Impl;

final class SurveyIdAccessor extends PropertyReference1Impl {
    public static final SurveyIdAccessor INSTANCE = new SurveyIdAccessor();

    SurveyIdAccessor() {
        // The name "id" and the getter's JVM signature describe the property this reference reads.
        super(Survey.class, "id", "getId()Ljava/lang/String;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((Survey) obj).getId();
    }
}
