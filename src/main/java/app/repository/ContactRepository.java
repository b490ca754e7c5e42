package app.repository;

import app.model.Resource;

import com.velsazo.mijnstucommapp.models.contacts.Contact;

import java.util.List;

public final class ContactRepository extends BaseRepository {
    /**
     * Loads the contact list, passing isManualRefresh unchanged to the base loader.
     */
    public final androidx.lifecycle.c0_2<Resource<List<Contact>>> fetchContacts(boolean isManualRefresh) {
        androidx.lifecycle.c0_2<Resource<List<Contact>>> loadAsLiveDataWithRefresh = this.loadAsLiveDataWithRefresh(getApi().getContacts(), isManualRefresh);
        return loadAsLiveDataWithRefresh;
    }
}
