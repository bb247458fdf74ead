package com.chat.ychat.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import listener.LocationResultListener;

public class LocationHelper {

    /**
     * Stays null until start runs; permission checks and the success listener in
     * requestLastLocation need it set first.
     */
    private Activity activity;
    private FusedLocationProviderClient fusedClient;

    // false면 첫 위치 결과 후 리스너를 끊는다.
    private boolean keepUpdating = false;
    private LocationResultListener resultListener;

    /**
     * Never read or written after this declaration.
     */
    private boolean started = false;


    public Location location; // 위치가 바뀌었을 때, 이곳에 이 위치가 들어온다.


    // 위치가 바뀌었을 때, 호출되는 콜백을 정의 - 구글
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

            // 업데이트 중지
            if (keepUpdating == false) {
                // Updates are only removed when keepUpdating is false: one result only.
                LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, locationListener);
            }


            LocationHelper.this.location = location;
            if (resultListener != null) {

                resultListener.onResult(true, LocationHelper.this.location);


                // 계속 업데이트가 아니면 리스너 끊어주기
                if (keepUpdating == false) resultListener = null;
            }
        }
    };

    // 위치가 바뀌었을 때, 호출되는 콜백을 정의
    private LocationCallback locationCallback;

    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(@Nullable Bundle bundle) {
            // 구글 연결에 성공
            requestLastLocation();
        }

        @Override
        public void onConnectionSuspended(int i) {
            // 구글 연결이 끝났을 때 처리
            if(resultListener != null) {
                // A suspended connection is reported as failure with a null location, just like a
                // failed connect.
                resultListener.onResult(false, null);
            }
        }
    };


    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
            // 구글 연결에 실패
            if(resultListener != null) {
                resultListener.onResult(false, null);
            }
        }
    };


    // 구글이 수행될 기본 구글 객체
    private GoogleApiClient apiClient = new GoogleApiClient.Builder(AppUtil.appContext)
            .addConnectionCallbacks(connectionCallbacks)
            .addOnConnectionFailedListener(connectionFailedListener)
            .addApi(LocationServices.API)
            .build();

    // 요청하기 위한 객체
    private LocationRequest locationRequest = LocationRequest.create();

    @SuppressLint("RestrictedApi")
    public LocationHelper() {

        // 요청 옵션 인터벌....
        locationRequest.setInterval(10000l);
        // Updates arrive about every 10 seconds, but never more often than every 5 seconds.
        locationRequest.setFastestInterval(5000l);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // 실제로 위치가 바뀌는 것을 처리하는 callback 객체를 생성
        locationCallback = new LocationCallback() {

            @Override
            public void onLocationResult(LocationResult locationResult) {
                List<Location> locations = locationResult.getLocations();

                // A batch can hold several locations; with keepUpdating false only the first
                // reaches the listener, while the field keeps the last.
                for(Location location : locations) {
                    LocationHelper.this.location = location;

                    if(resultListener!=null) {
                        resultListener.onResult(true, LocationHelper.this.location);
                        // 계속 업데이트가 아니면 리스너 끊어주기
                        if (keepUpdating == false) resultListener = null;
                    }
                }
                // With one result wanted, the updates stop and the client disconnects after it.
                if (keepUpdating == false) {
                    fusedClient.removeLocationUpdates(this);
                    apiClient.disconnect();
                }
            }
        };

    }



    /**
     * 마지막 위치를 얻고 위치 업데이트를 요청한다.
     */
    private void requestLastLocation() {

        // The last known location only fills the field and never calls the listener; it may be
        // null on a fresh device.
        fusedClient = LocationServices.getFusedLocationProviderClient(AppUtil.appContext);

        // Last 위치 얻기
        Task<Location> t = fusedClient.getLastLocation();
        t.addOnSuccessListener(activity, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {

                if (location != null) {
                    LocationHelper.this.location = location;
                }


            }
        });


        // 좌표가 바뀔 때마다 콜백을 호출받고자 할 때,
        requestLocationUpdates();
    }


    // 위치가 바뀌면 어떻게 할 것인지에 대한 설정
    private void requestLocationUpdates() {
        // 위치 권한이 하나도 없으면 업데이트를 요청하지 않는다.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without permission the listener is told of the failure, as when connecting fails.
            if (resultListener != null) {
                resultListener.onResult(false, null);
            }
            return;
        }

        // 좌표가 바뀔 때마다 콜백을 호출받고자 할 때,
        fusedClient.requestLocationUpdates(locationRequest, locationCallback, null);


    }




    /**
     * 위치 얻기 시작
     *
     * @param keepUpdating false: 첫 결과 후 리스너 해제 | true: 계속 전달
     * @return 이 객체
     */
    public LocationHelper start(Activity activity, LocationResultListener l, boolean keepUpdating) {
        this.activity = activity;
        this.keepUpdating = keepUpdating;
        this.resultListener = l;


        // Reusing a connected client skips connect, since onConnected would not fire again.
        if (apiClient.isConnected()) {
            requestLastLocation();
        } else {
            apiClient.connect();

        }

        return this;
    }

}
