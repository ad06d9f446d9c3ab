package org.galrarel.model;

import java.util.Arrays;
import java.util.List;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Pattern;

/** The key of a content: its elements, none with a dot, written in paths and queries joined by dots. */
public record ContentKey(@NotEmpty List<@NotEmpty @Pattern(regexp = "[^.]*") String> elements) {

  public static ContentKey fromPathString(String path) {
    return new ContentKey(Arrays.asList(path.split("\\.", -1)));
  }

  public String toPathString() {
    return String.join(".", elements);
  }
}
