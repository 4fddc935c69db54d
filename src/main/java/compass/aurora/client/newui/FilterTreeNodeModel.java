/*
 * Holds no state or behaviour of its own; it only declares a fixed serial version for Java
 * serialization.
 */
package compass.aurora.client.newui;

import java.io.Serializable;

/**
 * A node of the old filter tree, which FilterTreeNodeModelDescriptor recalculates after a value
 * changed. Its values are read and written through the descriptor's MapObjectAccessor.
 */
@Deprecated
public class FilterTreeNodeModel implements Serializable
{
  private static final long serialVersionUID = 1L;
}
