/*
 * Gives a NotificationService its text-processing repository and ChatsTrackerBase dependencies
 * from two Dagger providers. Construction, directly or through create, only keeps the providers.
 * Each call to injectMembers fetches one value from each provider in a fixed order. Those values
 * are handed to static setters that assign the service's fields without any checks.
 */
package tech.pelraren.tvmain.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.pelraren.tvmain.data.repository.TextProcessingRepository;
import tech.pelraren.tvmain.ui.textprocessing.bttracker.chattracker.ChatsTrackerBase;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<TextProcessingRepository> textProcessingRepositoryProvider;

  private final Provider<ChatsTrackerBase> chatsTrackerBaseProvider;

  public NotificationService_MembersInjector(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider,
      Provider<ChatsTrackerBase> chatsTrackerBaseProvider) {
    this.textProcessingRepositoryProvider = textProcessingRepositoryProvider;
    this.chatsTrackerBaseProvider = chatsTrackerBaseProvider;
  }

  public static MembersInjector<NotificationService> create(
      Provider<TextProcessingRepository> textProcessingRepositoryProvider,
      Provider<ChatsTrackerBase> chatsTrackerBaseProvider) {
    return new NotificationService_MembersInjector(textProcessingRepositoryProvider, chatsTrackerBaseProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    // The repository is set before the chats tracker. A second call on the same service fetches
    // from both providers again and overwrites the earlier values.
    injectTextProcessingRepository(instance, textProcessingRepositoryProvider.get());
    injectChatsTrackerBase(instance, chatsTrackerBaseProvider.get());
  }

  public static void injectTextProcessingRepository(NotificationService instance,
      TextProcessingRepository textProcessingRepository) {
    instance.textProcessingRepository = textProcessingRepository;
  }

  /**
   * Static and separate from injectMembers, so a caller can set only this field. It requires the
   * field to be reachable from this package.
   */
  public static void injectChatsTrackerBase(NotificationService instance,
      ChatsTrackerBase chatsTrackerBase) {
    instance.chatsTrackerBase = chatsTrackerBase;
  }
}
