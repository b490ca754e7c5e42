package app.repository;

import resource.Resource;

import com.velsazo.mijnstucommapp.models.contacts.Contact;

import java.util.List;

public final class ContactRepository extends BaseRepository {
    /**
     * Loads the contact list, passing isManualRefresh unchanged to the base loader.
     */
    public final androidx.lifecycle.MutableLiveData<Resource<List<Contact>>> fetchContacts(boolean isManualRefresh) {
        androidx.lifecycle.MutableLiveData<Resource<List<Contact>>> loadAsLiveDataWithRefresh = this.loadAsLiveDataWithRefresh(getApi().getContacts(), isManualRefresh);
        return loadAsLiveDataWithRefresh;
    }
}
