/*
 * Contract for reading and replacing an object's SourceInfo through a getter and setter pair.
 */
package net.gardato.websiteparser.annotations.generic;

public interface ImportedEntity {
    SourceInfo getSourceInfo();

    void setSourceInfo(SourceInfo sourceInfo);
}
