/*
 * Static helpers that assign a FolderRepository and an EventBus into a ProfileMenuFragment's
 * package-private fields, which its menu actions and balance subscription read.
 */
package app.profile;

import app.folder.data.FolderRepository;

import events.EventBus;

public abstract class ProfileMenuFragmentInjector {
    public static void injectProfileRepository(ProfileMenuFragment profileMenuFragment, FolderRepository folderRepository) {
        profileMenuFragment.profileRepository = folderRepository;
    }

    public static void injectEventBus(ProfileMenuFragment profileMenuFragment, EventBus eventBus) {
        profileMenuFragment.eventBus = eventBus;
    }
}
