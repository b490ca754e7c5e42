/*
 * Loads the contact list into LiveData through the base-class refresh loader, passing on whether
 * the user asked for a manual refresh.
 */
package app.repository;

import androidx.lifecycle.MutableLiveData;

import resource.Resource;

import com.velsazo.mijnstucommapp.models.contacts.Contact;

import java.util.List;

public final class ContactRepository extends BaseRepository {
    public final MutableLiveData<Resource<List<Contact>>> fetchContacts(boolean isManualRefresh) {
        return this.loadAsLiveDataWithRefresh(getApi().getContacts(), isManualRefresh);
    }
}
