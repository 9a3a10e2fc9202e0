/*
 * English locale bundle; inherits every key and value from AntMetadataBundle unchanged.
 */
package oracle.jdevimpl.ant;

public class AntMetadataBundle_en extends AntMetadataBundle {

 public AntMetadataBundle_en()
 {
 }
  
}
