/*
 * Loads the absence reports for the current day and posts a new absence. Each returns LiveData
 * that the BaseRepository helpers first set to loading and then fill with the network result.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.velsazo.mijnstucommapp.models.absence.AbsenceReport;
import com.velsazo.startcollege.R;

import resource.Resource;
import util.AppContext;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

public final class AbsenceRepository extends BaseRepository {
    public final MutableLiveData<Resource<List<AbsenceReport>>> getAbsenceReports() {
        DateTime now = DateTime.now(DateTimeZone.UTC);
        // The day string comes from the UTC clock, so near midnight it can differ from the
        // device's local date.
        String date = DateTimeFormat.forPattern("yyyy-MM-dd").print(now);
        return loadAsLiveData(getApi().getAbsenceReport(date));
    }

    public final MutableLiveData<Resource<Void>> reportAbsence() {
        final MutableLiveData<Resource<Void>> observable = new MutableLiveData<>();
        final JsonObject jsonObject = new JsonObject();
        // The request body holds only a description property, which comes from a string resource
        // rather than from the user.
        jsonObject.addProperty("description", AppContext.getString(R.string.absence_api_description));
        fetchInto(getApi().postAbsence(jsonObject), observable);
        return observable;
    }
}
