/*
 * Keeps branches and tags over a plain compare-and-set key/value store, with immutable commits
 * that each hold the whole key-to-content map. Every write reads a reference, checks the caller's
 * expected hash and builds new contents from the head commit. It then stores the commit under the
 * SHA-256 of its JSON and swaps the reference's stored JSON only if it still equals what was read,
 * so a concurrent move fails with 409. Each reference change also adds a reflog entry whose key
 * sorts by time. Merges are three-way against the nearest commit that both histories share.
 */
package org.galrarel.versioned;

import static org.galrarel.versioned.VersionStoreException.badRequest;
import static org.galrarel.versioned.VersionStoreException.conflict;
import static org.galrarel.versioned.VersionStoreException.notFound;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import org.galrarel.model.CommitMeta;
import org.galrarel.model.ContentKey;
import org.galrarel.model.DiffEntry;
import org.galrarel.model.Entry;
import org.galrarel.model.LogEntry;
import org.galrarel.model.Merge;
import org.galrarel.model.Namespace;
import org.galrarel.model.Operation;
import org.galrarel.model.Operations;
import org.galrarel.model.RefLogEntry;
import org.galrarel.model.Reference;
import org.galrarel.model.ReferenceType;

/**
 * The version store over a {@link KeyValueStore}. Commits are immutable entries addressed by the
 * SHA-256 of their JSON, each holding its parent, meta and the full key-to-content map;
 * references and reflog entries are entries of the same store, and a reference moves only by
 * compare-and-set.
 */
public class KeyValueVersionStore implements VersionStore {

  /** The hash of the empty beginning that every history starts from; no commit is stored for it. */
  public static final String NO_ANCESTOR = "0".repeat(64);

  /**
   * These prefixes split the one store into references, commits and reflog entries, so
   * list(prefix) can fetch a single kind.
   */
  private static final String REF = "ref:";
  private static final String COMMIT = "commit:";
  private static final String REFLOG = "reflog:";
  private static final String NAMESPACE_AUTHOR = "galrarel";
  /**
   * Stands for NO_ANCESTOR: its null parent ends every walk up a history, and its empty map makes
   * a new branch start empty.
   */
  private static final Commit EMPTY = new Commit(null, "", "", Instant.EPOCH, new TreeMap<>());

  /** A stored commit; contents are keyed by the dotted form of their keys. */
  record Commit(
      String parent,
      String author,
      String message,
      Instant commitTime,
      TreeMap<String, ObjectNode> contents) {}

  private final KeyValueStore store;
  private final String defaultBranch;
  /**
   * Serializes references, commits and reflog entries; commit hashes and the compare-and-set
   * values both depend on its output being the same for equal objects.
   */
  private final ObjectMapper mapper;

  public KeyValueVersionStore(KeyValueStore store, String defaultBranch, ObjectMapper mapper) {
    this.store = store;
    this.defaultBranch = defaultBranch;
    this.mapper = mapper;
  }

  /** Creates the default branch when it is missing. */
  public KeyValueVersionStore initialize() {
    // A new default branch points at NO_ANCESTOR, so it starts empty without any stored commit.
    Reference main = new Reference(ReferenceType.BRANCH, defaultBranch, NO_ANCESTOR);
    // When the branch already exists nothing is written and no reflog entry is added, so calling
    // this again does nothing.
    if (store.putIfAbsent(REF + defaultBranch, write(main))) {
      reflog(main, "CREATE_REFERENCE");
    }
    return this;
  }

  @Override
  public String getDefaultBranch() {
    return defaultBranch;
  }

  @Override
  public List<Reference> getReferences() {
    return store.list(REF).values().stream().map(v -> read(v, Reference.class)).toList();
  }

  @Override
  public Reference getReference(String name) {
    String value = store.get(REF + name);
    if (value == null) {
      throw notFound("Reference '" + name + "' does not exist");
    }
    return read(value, Reference.class);
  }

  @Override
  public Reference create(Reference reference, String sourceRefName) {
    String hash = reference.hash();
    // Without a hash the new reference copies the head of the source, which is the default branch
    // when sourceRefName is null; with a hash, loadCommit only checks that the commit exists and
    // throws 404 otherwise.
    if (hash == null) {
      hash = resolve(sourceRefName).hash();
    } else {
      loadCommit(hash);
    }
    Reference created = reference.withHash(hash);
    // putIfAbsent refuses an existing name, so creating never overwrites a reference.
    if (!store.putIfAbsent(REF + created.name(), write(created))) {
      throw conflict("Reference '" + created.name() + "' already exists");
    }
    reflog(created, "CREATE_REFERENCE");
    return created;
  }

  @Override
  public Reference assign(ReferenceType type, String name, String expectedHash, Reference target) {
    // typed gives 404 both for a missing name and for a reference of the other type.
    Reference current = typed(type, name);
    checkExpected(current, expectedHash);
    if (target.hash() == null) {
      throw badRequest("The target reference needs a hash");
    }
    // Only a stored commit or NO_ANCESTOR can be assigned; any other hash fails with 404.
    loadCommit(target.hash());
    return move(current, current.withHash(target.hash()), "ASSIGN_REFERENCE");
  }

  @Override
  public void delete(ReferenceType type, String name, String expectedHash) {
    Reference current = typed(type, name);
    // Checked before the expected hash, so deleting the default branch is refused even when the
    // hash matches.
    if (name.equals(defaultBranch)) {
      throw conflict("The default branch '" + name + "' cannot be deleted");
    }
    checkExpected(current, expectedHash);
    // The expected value is the reference as just read, serialized again; if another call has
    // moved it since, the removal fails with 409.
    if (!store.remove(REF + name, write(current))) {
      throw conflict("Reference '" + name + "' was changed meanwhile");
    }
    reflog(current, "DELETE_REFERENCE");
  }

  @Override
  public Reference commit(String branch, String expectedHash, Operations operations) {
    Reference head = typed(ReferenceType.BRANCH, branch);
    checkExpected(head, expectedHash);
    // A copy, so the loaded commit's map stays unchanged.
    TreeMap<String, ObjectNode> contents = new TreeMap<>(loadCommit(head.hash()).contents());
    // Operations apply in order: a PUT followed by a DELETE of the same key leaves it absent, and
    // a DELETE of a key absent at that point fails the whole commit with 404 before anything is
    // stored.
    for (Operation operation : operations.operations()) {
      String key = operation.key().toPathString();
      if (operation.type() == Operation.Type.PUT) {
        // withId keeps the id of the content being replaced, so a key's id lasts across updates.
        contents.put(key, withId(operation.content(), contents.get(key)));
      } else if (contents.remove(key) == null) {
        throw notFound("Key '" + key + "' does not exist on '" + branch + "'");
      }
    }
    return commitContents(head, operations.commitMeta(), contents, "COMMIT");
  }

  @Override
  public Reference merge(String branch, String expectedHash, Merge merge) {
    Reference head = typed(ReferenceType.BRANCH, branch);
    checkExpected(head, expectedHash);
    Reference source = getReference(merge.fromRefName());
    // Without fromHash the merge takes the source reference's current head.
    String fromHash = merge.fromHash() != null ? merge.fromHash() : source.hash();
    Commit from = loadCommit(fromHash);
    Commit target = loadCommit(head.hash());
    Map<String, ObjectNode> base = loadCommit(commonAncestor(head.hash(), fromHash)).contents();
    // Example: with base {a:1}, source {a:2, b:3} and target {a:1, c:4}, theirs is {a:2, b:3} and
    // ours is {c:4}; no key differs on both sides, so the result is {a:2, b:3, c:4}.
    Map<String, ObjectNode> theirs = changes(base, from.contents());
    Map<String, ObjectNode> ours = changes(base, target.contents());
    Set<String> conflicts = new TreeSet<>();
    // A key changed on both sides conflicts only when the two results differ, so the same change
    // on both is accepted; a deletion on one side against an edit on the other conflicts, because
    // null differs from the content.
    theirs.forEach(
        (key, value) -> {
          if (ours.containsKey(key) && !Objects.equals(ours.get(key), value)) {
            conflicts.add(key);
          }
        });
    if (!conflicts.isEmpty()) {
      throw conflict("Keys changed on both sides: " + String.join(", ", conflicts));
    }
    // After the conflict check, keys left in ours carry the same value as in theirs and are
    // already in target, so only changes that target lacks remain.
    theirs.keySet().removeAll(ours.keySet());
    // With nothing to bring over, no commit is made and the head is returned unchanged.
    if (theirs.isEmpty()) {
      return head;
    }
    TreeMap<String, ObjectNode> merged = new TreeMap<>(target.contents());
    theirs.forEach(
        (key, value) -> {
          // A null marks a key that the source deleted since the common ancestor.
          if (value == null) {
            merged.remove(key);
          } else {
            merged.put(key, value);
          }
        });
    // The merge commit is credited to the author of the source head commit.
    CommitMeta meta =
        new CommitMeta(from.author(), "Merge " + source.name() + " into " + branch);
    return commitContents(head, meta, merged, "MERGE");
  }

  @Override
  public List<Entry> getEntries(String ref) {
    List<Entry> entries = new ArrayList<>();
    contentsAt(ref)
        .forEach(
            (key, content) ->
                entries.add(new Entry(ContentKey.fromPathString(key), content.path("type").asText())));
    return entries;
  }

  @Override
  public List<LogEntry> getLog(String ref, Instant since) {
    List<LogEntry> log = new ArrayList<>();
    // Follows parent links from the ref's head, newest first, until NO_ANCESTOR.
    for (String hash = resolve(ref).hash(); !NO_ANCESTOR.equals(hash); ) {
      Commit commit = loadCommit(hash);
      // Stops at the first commit older than since; the commits behind it are not visited.
      if (since != null && commit.commitTime().isBefore(since)) {
        break;
      }
      log.add(new LogEntry(hash, commit.author(), commit.message(), commit.commitTime()));
      hash = commit.parent();
    }
    return log;
  }

  @Override
  public ObjectNode getContent(String ref, ContentKey key) {
    ObjectNode content = contentsAt(ref).get(key.toPathString());
    if (content == null) {
      throw notFound("Key '" + key.toPathString() + "' does not exist");
    }
    return content;
  }

  @Override
  public List<DiffEntry> getDiff(String fromRef, String toRef) {
    Map<String, ObjectNode> from = contentsAt(fromRef);
    Map<String, ObjectNode> to = contentsAt(toRef);
    // The union of both key sets in sorted order, so the diff is sorted by key and a key absent on
    // one side shows null there.
    Set<String> keys = new TreeSet<>(from.keySet());
    keys.addAll(to.keySet());
    List<DiffEntry> diff = new ArrayList<>();
    for (String key : keys) {
      if (!Objects.equals(from.get(key), to.get(key))) {
        diff.add(new DiffEntry(ContentKey.fromPathString(key), from.get(key), to.get(key)));
      }
    }
    return diff;
  }

  @Override
  public List<ObjectNode> getNamespaces(String ref, Namespace prefix) {
    List<ObjectNode> namespaces = new ArrayList<>();
    contentsAt(ref)
        .forEach(
            (key, content) -> {
              ContentKey contentKey = ContentKey.fromPathString(key);
              // Only namespace contents count; with a prefix, the namespace equal to it and the
              // ones it holds are kept.
              if (Namespace.TYPE.equals(content.path("type").asText())
                  && (prefix == null
                      || prefix.elements().equals(contentKey.elements())
                      || prefix.holds(contentKey))) {
                namespaces.add(content);
              }
            });
    return namespaces;
  }

  @Override
  public ObjectNode getNamespace(String ref, Namespace namespace) {
    return namespaceIn(contentsAt(ref), namespace);
  }

  @Override
  public ObjectNode createNamespace(String ref, Namespace namespace) {
    String path = namespace.toContentKey().toPathString();
    // The commit below goes onto ref as a branch with no expected hash, so it builds on whatever
    // head it reads.
    if (contentsAt(ref).containsKey(path)) {
      throw conflict("Namespace '" + path + "' already exists");
    }
    ObjectNode content = mapper.createObjectNode().put("type", Namespace.TYPE);
    content.set("elements", mapper.valueToTree(namespace.elements()));
    Operation put = new Operation(Operation.Type.PUT, namespace.toContentKey(), content);
    Reference head =
        commit(ref, null, new Operations(namespaceMeta("Create", path), List.of(put)));
    // Reads the content back from the new head so the result carries the id that withId added.
    return loadCommit(head.hash()).contents().get(path);
  }

  @Override
  public void deleteNamespace(String ref, Namespace namespace) {
    Map<String, ObjectNode> contents = contentsAt(ref);
    namespaceIn(contents, namespace);
    String path = namespace.toContentKey().toPathString();
    // Refuses while any key lies under the namespace, as judged by Namespace.holds.
    if (contents.keySet().stream().anyMatch(k -> namespace.holds(ContentKey.fromPathString(k)))) {
      throw conflict("Namespace '" + path + "' still holds keys");
    }
    Operation delete = new Operation(Operation.Type.DELETE, namespace.toContentKey(), null);
    commit(ref, null, new Operations(namespaceMeta("Delete", path), List.of(delete)));
  }

  @Override
  public List<RefLogEntry> getRefLog() {
    // Reflog keys start with zero-padded times, so sorting them in descending order lists the
    // newest entries first.
    return new TreeMap<>(store.list(REFLOG))
        .descendingMap().values().stream().map(v -> read(v, RefLogEntry.class)).toList();
  }

  /** The namespace's content among the contents; 404 when absent or of another type. */
  private static ObjectNode namespaceIn(Map<String, ObjectNode> contents, Namespace namespace) {
    ObjectNode content = contents.get(namespace.toContentKey().toPathString());
    if (content == null || !Namespace.TYPE.equals(content.path("type").asText())) {
      throw notFound("Namespace '" + namespace.toContentKey().toPathString() + "' does not exist");
    }
    return content;
  }

  private static CommitMeta namespaceMeta(String verb, String path) {
    return new CommitMeta(NAMESPACE_AUTHOR, verb + " namespace " + path);
  }

  private Reference resolve(String ref) {
    return getReference(ref == null ? defaultBranch : ref);
  }

  private Reference typed(ReferenceType type, String name) {
    Reference reference = getReference(name);
    if (reference.type() != type) {
      throw notFound(type + " '" + name + "' does not exist");
    }
    return reference;
  }

  private static void checkExpected(Reference reference, String expectedHash) {
    // A null expectedHash skips the check.
    if (expectedHash != null && !expectedHash.equals(reference.hash())) {
      throw conflict(
          "Expected hash " + expectedHash + " but '" + reference.name() + "' is at " + reference.hash());
    }
  }

  private Reference move(Reference current, Reference moved, String operation) {
    // Compare-and-set on the stored JSON: it fails with 409 if the reference changed after it was
    // read, and the reflog entry is written only after a successful swap.
    if (!store.replace(REF + current.name(), write(current), write(moved))) {
      throw conflict("Reference '" + current.name() + "' was changed meanwhile");
    }
    reflog(moved, operation);
    return moved;
  }

  private Reference commitContents(
      Reference head, CommitMeta meta, TreeMap<String, ObjectNode> contents, String operation) {
    // The commit time is part of the JSON, so the same contents committed at different instants
    // get different hashes.
    String json = write(new Commit(head.hash(), meta.author(), meta.message(), Instant.now(), contents));
    String hash = sha256(json);
    // The result is ignored: equal JSON gives an equal hash, so an existing entry already holds
    // this very commit.
    store.putIfAbsent(COMMIT + hash, json);
    return move(head, head.withHash(hash), operation);
  }

  private ObjectNode withId(ObjectNode content, ObjectNode previous) {
    // A content whose type is missing or not a string is refused with 400.
    if (content == null || !content.path("type").isTextual()) {
      throw badRequest("A content needs a string 'type'");
    }
    // Works on a copy, so the caller's node gains no id.
    ObjectNode stored = content.deepCopy();
    stored.put(
        "id", previous != null && previous.hasNonNull("id") ? previous.get("id").asText() : UUID.randomUUID().toString());
    return stored;
  }

  private Map<String, ObjectNode> contentsAt(String ref) {
    return loadCommit(resolve(ref).hash()).contents();
  }

  private Commit loadCommit(String hash) {
    if (NO_ANCESTOR.equals(hash)) {
      return EMPTY;
    }
    String value = store.get(COMMIT + hash);
    if (value == null) {
      throw notFound("Commit '" + hash + "' does not exist");
    }
    return read(value, Commit.class);
  }

  private String commonAncestor(String ours, String theirs) {
    // Collects every hash from theirs back to NO_ANCESTOR, then walks ours back to the first hash
    // in that set; both chains end at NO_ANCESTOR, so the walk stops there at the latest. Example:
    // if main is A then B, and a branch forked at A and added C, the result is A.
    Set<String> ancestors = new HashSet<>();
    for (String hash = theirs; hash != null; hash = loadCommit(hash).parent()) {
      ancestors.add(hash);
    }
    String hash = ours;
    while (!ancestors.contains(hash)) {
      hash = loadCommit(hash).parent();
    }
    return hash;
  }

  /** The keys whose content on the side differs from the base, with the side's content or null. */
  private static Map<String, ObjectNode> changes(Map<String, ObjectNode> base, Map<String, ObjectNode> side) {
    // Example: base {a:1, b:2} and side {a:1, c:3} give {b:null, c:3}.
    Map<String, ObjectNode> changes = new HashMap<>();
    Set<String> keys = new TreeSet<>(base.keySet());
    keys.addAll(side.keySet());
    for (String key : keys) {
      if (!Objects.equals(base.get(key), side.get(key))) {
        changes.put(key, side.get(key));
      }
    }
    return changes;
  }

  private void reflog(Reference reference, String operation) {
    Instant now = Instant.now();
    // Zero padding makes string order match time order; for second 42 and nano 7 the key begins
    // "reflog:000000000042000000007-", and the UUID keeps keys distinct within one instant.
    String key =
        String.format("%s%012d%09d-%s", REFLOG, now.getEpochSecond(), now.getNano(), UUID.randomUUID());
    store.putIfAbsent(
        key, write(new RefLogEntry(reference.name(), reference.type(), reference.hash(), operation, now)));
  }

  private String write(Object value) {
    try {
      return mapper.writeValueAsString(value);
    } catch (JsonProcessingException e) {
      throw new IllegalStateException(e);
    }
  }

  private <T> T read(String value, Class<T> type) {
    try {
      return mapper.readValue(value, type);
    } catch (JsonProcessingException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String sha256(String json) {
    try {
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(json.getBytes(StandardCharsets.UTF_8));
      // Gives 64 lower-case hex digits, the same form as NO_ANCESTOR.
      return java.util.HexFormat.of().formatHex(digest);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
