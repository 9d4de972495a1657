/*
 * Runnable that captures a MapEngine and three ints at construction and passes them unchanged to
 * invoke when run, so the call can be queued for later execution.
 */
package com.baidu.mapapi.map;

class MapCallTask
  implements Runnable
{
  final int arg1;
  final int arg2;
  final int arg3;
  final MapEngine target;

  MapCallTask(MapEngine paramMapEngine, int paramInt1, int paramInt2, int paramInt3)
  {
    this.target = paramMapEngine;
    this.arg1 = paramInt1;
    this.arg2 = paramInt2;
    this.arg3 = paramInt3;
  }

  @Override
  public void run()
  {
    this.target.invoke(this.arg1, this.arg2, this.arg3);
  }
}
