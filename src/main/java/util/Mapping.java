/*
 * Single-method interface turning one object into another; CollectionUtil.transform applies it per
 * element.
 */
package util;

public interface Mapping {
  Object apply(Object obj);
}
