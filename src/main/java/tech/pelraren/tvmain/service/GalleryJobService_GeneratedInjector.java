/*
 * Declares the method a dependency component implements to fill GalleryJobService's fields.
 */
package tech.pelraren.tvmain.service;

public interface GalleryJobService_GeneratedInjector {
  void injectGalleryJobService(GalleryJobService galleryJobService);
}
