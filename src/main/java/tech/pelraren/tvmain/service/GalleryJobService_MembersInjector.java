/*
 * Sets the object-detection engine field of a GalleryJobService from a single Dagger provider. The
 * provider is held from construction, and injectMembers queries it once per call. The result goes
 * through a static setter that assigns the field directly.
 */
package tech.pelraren.tvmain.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import tech.pelraren.tvmain.domain.aiml.ObjectDetectionEngine;

public final class GalleryJobService_MembersInjector implements MembersInjector<GalleryJobService> {
  private final Provider<ObjectDetectionEngine> mObjectDetectionEngineProvider;

  public GalleryJobService_MembersInjector(
      Provider<ObjectDetectionEngine> mObjectDetectionEngineProvider) {
    this.mObjectDetectionEngineProvider = mObjectDetectionEngineProvider;
  }

  public static MembersInjector<GalleryJobService> create(
      Provider<ObjectDetectionEngine> mObjectDetectionEngineProvider) {
    return new GalleryJobService_MembersInjector(mObjectDetectionEngineProvider);
  }

  @Override
  public void injectMembers(GalleryJobService instance) {
    injectMObjectDetectionEngine(instance, mObjectDetectionEngineProvider.get());
  }

  /**
   * Being static, this can set the one field without an injector instance. The assignment compiles
   * only because the field is not private.
   */
  public static void injectMObjectDetectionEngine(GalleryJobService instance,
      ObjectDetectionEngine mObjectDetectionEngine) {
    instance.mObjectDetectionEngine = mObjectDetectionEngine;
  }
}
