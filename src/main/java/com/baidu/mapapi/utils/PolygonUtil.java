/*
 * Tests LatLng points against shapes: a circle by DistanceCalc distance, a polygon by counting
 * edge crossings at smaller longitude, and a polyline by projecting the point onto each segment in
 * a_2.p coordinates, falling back to the nearer endpoint when the projection misses the segment.
 */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 多边形计算工具类
 *
 */
public class PolygonUtil {
    /**
     * 判断点是否在圆内
     * @param center 圆心
     * @param radius 半径
     * @param point  指定经纬度
     * @return boolean 点是否在圆范围内
     */
    public static boolean isWithinDistance(LatLng center, int radius, LatLng point) {
        if(center == null || radius == 0 || point == null) {
            return false;
        }

        double distance = DistanceCalc.distance(center, point);
        // A distance equal to the radius still counts as inside the circle.
        if (distance > radius) {
            return false;
        }

        return true;
    }

    /**
     * 判断点是否在多边形内
     * @param polygonPoints 多边形点串
     * @param point         指定经纬度
     * @return boolean 点是否在多边形内
     */
    public static boolean containsPoint(List<LatLng> polygonPoints, LatLng point) {
        if(polygonPoints==null || polygonPoints.size() == 0 || point == null) {
            return false;
        }
        //如果点的坐标和多边形顶点坐标相同则返回true
        for(int i=0;i<polygonPoints.size();i++) {
            // A point exactly equal to any vertex counts as inside.
            if(point.longitude==polygonPoints.get(i).longitude && point.latitude==polygonPoints.get(i).latitude) {
                return true;
            }
        }
        //交点相对当前边起点的 x 偏移量
        double coefficientK = 0;
        //交点个数
        int intersectionCount = 0;
        //多边形的顶点数量
        int polygonCount = polygonPoints.size();
        for(int i = 0; i < polygonCount; i++) {
            //获取相邻的两端的坐标点
            LatLng curPoint = polygonPoints.get(i);
            // The modulo closes the ring: with four vertices, vertex 3 pairs with vertex 0.
            LatLng nextPoint = polygonPoints.get((i + 1) % polygonCount);

            //如果两端点的 y 坐标相同，直接跳过 (水平线上交点数为0)
            if(curPoint.latitude == nextPoint.latitude) {
                // A point on a horizontal edge is on the boundary, so inside.
                if(point.latitude == curPoint.latitude && (point.longitude - curPoint.longitude) * (point.longitude - nextPoint.longitude) <= 0) {
                    // The product is at most zero only when the longitude lies between the edge's
                    // ends; ends 1 and 3 with point 2 give 1 × -1 = -1.
                    return true;
                }
                continue;
            }

            //点的 y 坐标不在当前边两端点的 y 坐标范围内则跳过 (上端点不算，顶点处的交点只计一次)
            if(point.latitude < Math.min(curPoint.latitude, nextPoint.latitude)
                   || point.latitude >= Math.max(curPoint.latitude, nextPoint.latitude)) {
                // The range is half-open, so a vertex shared by two edges adds a crossing for only
                // one of them.
                continue;
            }

            //计算经过该点的水平线与当前边交点的 x 坐标
            coefficientK = (nextPoint.longitude - curPoint.longitude) * (point.latitude - curPoint.latitude) / (nextPoint.latitude - curPoint.latitude);
            double x = coefficientK + curPoint.longitude ;
            if (x == point.longitude) {
                return true;
            } else if (x < point.longitude) {
                // Only crossings west of the point are counted, so the ray points one way.
                ++intersectionCount;
            }
        }
        // An odd count means inside; a square's centre crosses only its western edge, giving 1.
        if(intersectionCount % 2 == 1) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 计算地图上离点最近距离点
     * @param polylinePoints 线段上点串
     * @param point          指定经纬度
     * @return 距离指定经纬度最近距离点
     */
    public  static  LatLng nearestPoint(List<LatLng> polylinePoints, LatLng point) {
        if(polylinePoints == null || polylinePoints.size() == 0 || point == null) {
            return null;
        }
        LatLng nearestPoint = null;
        // Each neighbouring pair is one segment; a single-point list runs no iteration and returns
        // null.
        for(int i = 0; i < polylinePoints.size()-1; i++) {
            LatLng curStartPoint = polylinePoints.get(i);
            LatLng curEndPoint = polylinePoints.get(i + 1);
            LatLng startPoint;
            LatLng  projectPoint = projectPoint(curStartPoint, curEndPoint, point);
            // The projection lies on the segment's line, so falling within both coordinate ranges
            // of the ends places it on the segment itself.
            if((projectPoint.latitude - curStartPoint.latitude) * (projectPoint.latitude - curEndPoint.latitude) <= 0
                   && (projectPoint.longitude - curStartPoint.longitude) * (projectPoint.longitude - curEndPoint.longitude) <= 0 ) {
                startPoint = projectPoint;
            } else {
                // Otherwise the nearer endpoint is used; a tie takes the end point.
                if(DistanceCalc.distance(point, curStartPoint) < DistanceCalc.distance(point, curEndPoint)) {
                    startPoint = curStartPoint;
                } else {
                    startPoint = curEndPoint;
                }
            }
            if(nearestPoint == null || DistanceCalc.distance(point, startPoint) < DistanceCalc.distance(point, nearestPoint) ) {
                nearestPoint = startPoint;
            }
        }
        return nearestPoint;
    }

    /**
     * 计算点在线段所在直线上的投影点
     * @param startPoint 线段的起点
     * @param endPoint   线段的终点
     * @param point      指定的点
     * @return 点在线段所在直线上的投影点
     */
    private static LatLng projectPoint(LatLng startPoint, LatLng endPoint, LatLng point) {
        com.baidu.mapapi.model.a.a_2 start = com.baidu.mapapi.model.a_2.p(startPoint);
        com.baidu.mapapi.model.a.a_2 end = com.baidu.mapapi.model.a_2.p(endPoint);
        com.baidu.mapapi.model.a.a_2 pt = com.baidu.mapapi.model.a_2.p(point);
        double lineLength = Math.sqrt((end.getX() - start.getX()) * (end.getX() - start.getX()) + (end.getY() - start.getY()) * (end.getY() - start.getY()));
        // u locates the projection along the line, 0 at start and 1 at end: start (0,0), end
        // (10,0) and point (4,3) give 40 / 100 = 0.4, so the result is (4,0).
        double u = ((end.getX() - start.getX()) * (pt.getX() - start.getX()) + (end.getY() - start.getY()) * (pt.getY() - start.getY())) / (lineLength * lineLength);
        double y = start.getY() + u * (end.getY() - start.getY());
        double x = start.getX() + u * (end.getX() - start.getX());
        // The new point is built with y before x, the order its constructor takes.
        return com.baidu.mapapi.model.a_2.f(new com.baidu.mapapi.model.a.a_2(y, x));
    }
}
