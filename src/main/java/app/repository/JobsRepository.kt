package app.repository

import com.velsazo.mijnstucommapp.models.jobs.contact_me.JobContactInfo
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import resource.Resource

class JobsRepository @Inject constructor() : BaseNetworkRepository() {
    /**
     * Posts the contact request for the vacancy: loading, then the answer (an error for an
     * unknown vacancy).
     */
    fun sendContactInfo(vacancyId: Int, jobContactInfo: JobContactInfo): Flow<Resource<Void>> =
        service.sendContactInfo(vacancyId, jobContactInfo).asResourceFlow(true)
}
