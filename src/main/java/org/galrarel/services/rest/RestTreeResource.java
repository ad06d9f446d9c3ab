/*
 * Maps the reference and commit endpoints under trees onto the version store. They list and read
 * references with their entries and logs, create, reassign and delete references, and commit or
 * merge into a branch. Each method makes one store call, except the default-branch read, which
 * first asks the store for the branch name. Bodies are validated before the store is called, and
 * optimistic checks travel as expectedHash query values.
 */
package org.galrarel.services.rest;

import java.time.Instant;
import java.util.List;
import javax.inject.Inject;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import org.galrarel.model.Entry;
import org.galrarel.model.LogEntry;
import org.galrarel.model.Merge;
import org.galrarel.model.Operations;
import org.galrarel.model.Reference;
import org.galrarel.model.ReferenceType;
import org.galrarel.versioned.VersionStore;

/** References, their entries and logs, commits and merges. */
@Path("trees")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class RestTreeResource {

  @Inject VersionStore store;

  @GET
  public List<Reference> getAllReferences() {
    return store.getReferences();
  }

  @GET
  @Path("tree")
  public Reference getDefaultBranch() {
    // Two store calls: the default branch name first, then the reference with that name.
    return store.getReference(store.getDefaultBranch());
  }

  @POST
  @Path("tree")
  public Reference createReference(
      @QueryParam("sourceRefName") String sourceRefName, @Valid @NotNull Reference reference) {
    // @Valid checks the body first, so a name outside Reference.NAME_REGEX or a null type answers
    // 400 before the store is called. sourceRefName is null when omitted.
    return store.create(reference, sourceRefName);
  }

  @GET
  @Path("tree/{ref}")
  public Reference getReferenceByName(@PathParam("ref") String ref) {
    return store.getReference(ref);
  }

  @GET
  @Path("tree/{ref}/entries")
  public List<Entry> getEntries(@PathParam("ref") String ref) {
    return store.getEntries(ref);
  }

  @GET
  @Path("tree/{ref}/log")
  public List<LogEntry> getCommitLog(
      @PathParam("ref") String ref, @QueryParam("since") Instant since) {
    // InstantParamConverterProvider parses since from ISO-8601; it is null when absent, and a
    // malformed value answers 400.
    return store.getLog(ref, since);
  }

  @PUT
  @Path("{referenceType}/{ref}")
  public Reference assignReference(
      @PathParam("referenceType") ReferenceType referenceType,
      @PathParam("ref") String ref,
      @QueryParam("expectedHash") String expectedHash,
      @Valid @NotNull Reference target) {
    // referenceType parses without regard to case, so "tag" and "TAG" both give TAG; any other
    // word makes valueOf throw, and the request answers 400.
    return store.assign(referenceType, ref, expectedHash, target);
  }

  @DELETE
  @Path("{referenceType}/{ref}")
  public void deleteReference(
      @PathParam("referenceType") ReferenceType referenceType,
      @PathParam("ref") String ref,
      @QueryParam("expectedHash") String expectedHash) {
    store.delete(referenceType, ref, expectedHash);
  }

  @POST
  @Path("branch/{branch}/commit")
  public Reference commitMultipleOperations(
      @PathParam("branch") String branch,
      @QueryParam("expectedHash") String expectedHash,
      @Valid @NotNull Operations operations) {
    // Operations must hold a commitMeta and at least one operation, each of them valid, or the
    // request answers 400 before the commit.
    return store.commit(branch, expectedHash, operations);
  }

  @POST
  @Path("branch/{branch}/merge")
  public Reference mergeRefIntoBranch(
      @PathParam("branch") String branch,
      @QueryParam("expectedHash") String expectedHash,
      @Valid @NotNull Merge merge) {
    return store.merge(branch, expectedHash, merge);
  }
}
