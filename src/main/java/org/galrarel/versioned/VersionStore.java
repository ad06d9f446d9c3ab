package org.galrarel.versioned;

import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.Instant;
import java.util.List;
import org.galrarel.model.ContentKey;
import org.galrarel.model.DiffEntry;
import org.galrarel.model.Entry;
import org.galrarel.model.LogEntry;
import org.galrarel.model.Merge;
import org.galrarel.model.Namespace;
import org.galrarel.model.Operations;
import org.galrarel.model.RefLogEntry;
import org.galrarel.model.Reference;
import org.galrarel.model.ReferenceType;

/**
 * Versioned contents: references, commits, merges and what they hold. A ref argument is the name
 * of a branch or tag; null stands for the default branch where a call allows it. An expectedHash
 * of null skips the check. Refusals are {@link VersionStoreException}s.
 */
public interface VersionStore {

  String getDefaultBranch();

  List<Reference> getReferences();

  Reference getReference(String name);

  Reference create(Reference reference, String sourceRefName);

  Reference assign(ReferenceType type, String name, String expectedHash, Reference target);

  void delete(ReferenceType type, String name, String expectedHash);

  Reference commit(String branch, String expectedHash, Operations operations);

  Reference merge(String branch, String expectedHash, Merge merge);

  List<Entry> getEntries(String ref);

  List<LogEntry> getLog(String ref, Instant since);

  ObjectNode getContent(String ref, ContentKey key);

  List<DiffEntry> getDiff(String fromRef, String toRef);

  List<ObjectNode> getNamespaces(String ref, Namespace prefix);

  ObjectNode getNamespace(String ref, Namespace namespace);

  ObjectNode createNamespace(String ref, Namespace namespace);

  void deleteNamespace(String ref, Namespace namespace);

  List<RefLogEntry> getRefLog();
}
