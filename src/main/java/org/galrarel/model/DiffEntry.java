package org.galrarel.model;

import com.fasterxml.jackson.databind.node.ObjectNode;

/** A key whose content differs between two references; a side without it is null. */
public record DiffEntry(ContentKey key, ObjectNode from, ObjectNode to) {}
