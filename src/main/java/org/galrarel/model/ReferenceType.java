package org.galrarel.model;

/** The two kinds of reference: a branch moves with commits, a tag only by assignment. */
public enum ReferenceType {
  BRANCH,
  TAG
}
