/*
 * Tree node carrying a label, a position, an untyped items list and child nodes. buildTreeItems
 * walks a node list depth-first and rebuilds each node and its whole subtree as TreeItem objects
 * tied to the given Environment.
 */
package app.tree;

import treeview.Environment;
import treeview.TreeItem;

import java.util.ArrayList;

/** A hierarchical tree node. */
public final class TreeNode {
  public final String label;
  public final int position;
  public final ArrayList items;
  public final ArrayList<TreeNode> children;

  public TreeNode(
      String label, int position, ArrayList items, ArrayList<TreeNode> children) {
    this.label = label;
    this.position = position;
    this.items = items;
    this.children = children;
  }

  // Recursively convert TreeNode -> TreeItem
  public static ArrayList<TreeItem> buildTreeItems(Environment env, ArrayList<TreeNode> srcNodes) {
    // A null list maps to null and an empty list to an empty one, so leaves with null children get
    // null TreeItem children.
    if (srcNodes == null) return null;
    ArrayList<TreeItem> out = new ArrayList<>(srcNodes.size());
    for (TreeNode srcNode : srcNodes) {
      var label = srcNode.label;
      // Children are converted before their parent's TreeItem is built, so each TreeItem receives
      // its finished subtree.
      var children = TreeNode.buildTreeItems(env, srcNode.children);
      var mediaItems = srcNode.items;
      var position = srcNode.position;
      out.add(new TreeItem(env, label, position, mediaItems, children));
    }
    return out;
  }
}
