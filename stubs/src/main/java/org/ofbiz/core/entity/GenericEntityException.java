// Stand-in for the host's GenericEntityException.
package org.ofbiz.core.entity;

public class GenericEntityException extends Exception {
}
