package com.yc.nurse.entity;

import java.io.Serializable;
import java.util.Objects;

/**
 * A course. Equal by id, so a favourite matches its course after a Gson or Intent round trip.
 */
public class ArticleEntity implements Serializable {
    public String id;
    public String icon;
    public String title;
    public String url;

    @Override
    public boolean equals(Object o) {
        return o instanceof ArticleEntity && Objects.equals(id, ((ArticleEntity) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
