/*
 * Spatial index of items located by integer points. A leaf node keeps its items in a plain list
 * until it holds more than MAX_ITEMS. It then splits into four quadrant children and pushes its
 * items down into them. insert ignores points outside the root bounds. query visits only nodes
 * whose bounds intersect the search box and returns the matches in a new list. A node's items
 * field is null once it has children.
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class PointQuadTree<T extends PointQuadTree.PointItem>
{
  /**
   * Below depth 40, nodes split. At depth 40 a leaf's list grows without limit, which stops
   * endless splitting when many items share one point.
   */
  private static final int MAX_DEPTH = 40;
  private static final int MAX_ITEMS = 40;
  private final BoundingBox bounds;
  private List<PointQuadTree<T>> children = null;
  private final int depth;
  private List<T> items;

  public PointQuadTree(BoundingBox paramBoundingBox)
  {
    this(paramBoundingBox, 0);
  }

  private PointQuadTree(double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4, int paramInt)
  {
    this(new BoundingBox(paramDouble1, paramDouble2, paramDouble3, paramDouble4), paramInt);
  }

  private PointQuadTree(BoundingBox paramBoundingBox, int paramInt)
  {
    this.bounds = paramBoundingBox;
    this.depth = paramInt;
  }

  /**
   * A whole subtree is skipped when its box misses the query box. Empty leaves add nothing.
   */
  private void collectInBounds(BoundingBox paramBoundingBox, Collection<T> paramCollection)
  {
    if (!this.bounds.intersects(paramBoundingBox))
      return;
    if (this.children != null)
    {
      for (PointQuadTree<T> localPointQuadTree : this.children)
        localPointQuadTree.collectInBounds(paramBoundingBox, paramCollection);
    }
    else if (this.items != null)
    {
      // If the query box covers this whole node, all of its items are added without testing each
      // point.
      if (paramBoundingBox.containsBox(this.bounds))
      {
        paramCollection.addAll(this.items);
        return;
      }
      for (T localPointItem : this.items)
      {
        if (paramBoundingBox.contains(localPointItem.getPoint()))
          paramCollection.add(localPointItem);
      }
    }
  }

  private void insertAt(double paramDouble1, double paramDouble2, T paramT)
  {
    // The child index matches the creation order in subdivide: 0 is low x and low y, 1 is high x
    // and low y, 2 is low x and high y, 3 is high x and high y. A coordinate equal to midX or midY
    // counts as high, so a point with x == midX and y < midY goes to child 1.
    if (this.children != null)
    {
      if (paramDouble2 < this.bounds.midY)
      {
        if (paramDouble1 < this.bounds.midX)
        {
          this.children.get(0).insertAt(paramDouble1, paramDouble2, paramT);
          return;
        }
        this.children.get(1).insertAt(paramDouble1, paramDouble2, paramT);
        return;
      }
      if (paramDouble1 < this.bounds.midX)
      {
        this.children.get(2).insertAt(paramDouble1, paramDouble2, paramT);
        return;
      }
      this.children.get(3).insertAt(paramDouble1, paramDouble2, paramT);
      return;
    }
    if (this.items == null)
      this.items = new ArrayList<>();
    this.items.add(paramT);
    // The 41st item added to a leaf below depth 40 triggers a split. If most of those 41 items
    // land in one quadrant, that child can split again while they are being reinserted.
    if ((this.items.size() > MAX_ITEMS) && (this.depth < MAX_DEPTH))
    {
      subdivide();
      return;
    }
  }

  // Splits this node into four quadrants and moves its items into them.
  private void subdivide()
  {
    this.children = new ArrayList<>(4);
    this.children.add(new PointQuadTree<>(this.bounds.minX, this.bounds.midX, this.bounds.minY, this.bounds.midY, 1 + this.depth));
    this.children.add(new PointQuadTree<>(this.bounds.midX, this.bounds.maxX, this.bounds.minY, this.bounds.midY, 1 + this.depth));
    this.children.add(new PointQuadTree<>(this.bounds.minX, this.bounds.midX, this.bounds.midY, this.bounds.maxY, 1 + this.depth));
    this.children.add(new PointQuadTree<>(this.bounds.midX, this.bounds.maxX, this.bounds.midY, this.bounds.maxY, 1 + this.depth));
    // The list is detached before reinsertion, so the insertAt calls see children and route each
    // item down rather than appending it back here.
    List<T> localList = this.items;
    this.items = null;
    for (T localPointItem : localList)
    {
      insertAt(localPointItem.getPoint().x, localPointItem.getPoint().y, localPointItem);
    }
  }

  public void insert(T paramT)
  {
    // Duplicates are not detected: inserting the same item twice stores it twice and query returns
    // it twice.
    Point localPoint = paramT.getPoint();
    if (this.bounds.containsCoordinates(localPoint.x, localPoint.y))
      insertAt(localPoint.x, localPoint.y, paramT);
  }

  public Collection<T> query(BoundingBox paramBoundingBox)
  {
    ArrayList<T> localArrayList = new ArrayList<>();
    collectInBounds(paramBoundingBox, localArrayList);
    return localArrayList;
  }

  static abstract class PointItem
  {
    abstract Point getPoint();
  }
}
