/*
 * Checks the server for a newer app version, asks the user to update, downloads the package and
 * hands it to the system installer. getVersion compares the server's version with the local
 * version name through compareVersion, and a newer one goes through installProcess to showUpdate.
 * The update button there requests storage permission and then calls download. A finished download
 * calls initFirst, which either opens the unknown-sources settings page or calls installApk.
 * installApk starts the installer only when isSignedLikeThisApp matches the file's signatures with
 * those of the running app.
 */
package com.seltano.jlxr.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.seltano.jlxr.R;
import com.seltano.jlxr.bean.VersionBean;
import com.seltano.jlxr.httpModule.callback.Callback;
import com.seltano.jlxr.httpModule.domain.OkBase;
import com.seltano.jlxr.httpModule.request.FinalOkGo;
import com.seltano.jlxr.httpModule.response.ErrorInfo;
import com.seltano.jlxr.httpModule.util.OkBaseUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InstallationUtil {
    /**
     * Replaced on every getVersion and download call; the download callbacks use whichever dialog
     * the field holds when they run.
     */
    private ProgressDialog progressDialog;
    /**
     * Request code initFirst passes to startActivityForResult; callers match on it.
     */
    public static int requestCode = 10086;

    /**
     * Sends a "get" request with the local version name and type "1"; isToast only decides whether
     * an up-to-date result shows a message.
     */
    public void getVersion(AppCompatActivity context, FinalOkGo finalOkGo, boolean isToast) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
        HashMap<String, Object> map = new HashMap<>();
        map.put("versionId", getLocalVersionName(context));
        map.put("type", "1");
        OkBase okBase = OkBaseUtil.getOkBase("get", Constant.URL.Api.getVersion, map);
        finalOkGo.request(okBase, new Callback<VersionBean>() {
            @Override
            public void onSuccess(final VersionBean o) {
                // A reply code other than 1 ends here silently, with no prompt and no message.
                if (1 == o.getCode()) {
                    // Only a strictly newer server version (result 1) leads to the update prompt;
                    // an equal or older one falls through to the optional up-to-date toast.
                    int i = compareVersion(o.getData().getVersion(), getLocalVersionName(context));
                    if (i == 1) {
                        installProcess(finalOkGo, context, o);
                    } else {
                        if (isToast) {
                            FToast.showLong(context, context.getString(R.string.isnew));
                        }
                    }
                }
            }
        }, false);
    }

    /** 对比两个版本号的大小 : 返回值：-1 ver1比ver2小 ，返回值：0 ver1比ver2相等，返回值：1 ver1比ver2大 **/
    public static int compareVersion(String ver1, String ver2) {
        // Identical strings return 0 without any parsing.
        if (ver1.equals(ver2)) {
            return 0;
        }

        String[] ver1Array = ver1.split("\\.");
        String[] ver2Array = ver2.split("\\.");
        int index = 0;
        int minLen = Math.min(ver1Array.length, ver2Array.length);//取最小长度值
        int diff = 0;

        // Stops at the first pair of segments that differ and leaves that difference in diff. For
        // example, "1.2.10" against "1.2.9" stops at index 2 with diff 1, so the method returns 1.
        while (index < minLen
                && (diff = Integer.parseInt(ver1Array[index])
                - Integer.parseInt(ver2Array[index])) == 0) {
            //逐段按数值比较，找到第一个不同的段
            index++;
        }

        // All shared segments matched, so the longer version is newer only if one of its remaining
        // segments is above zero: "1.2" against "1.2.0" gives 0, and "1.2" against "1.2.1" gives
        // -1.
        if (diff == 0) {
            //如果位数不一致，比较多余位数
            for (int i = index; i < ver1Array.length; i++) {
                if (Integer.parseInt(ver1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < ver2Array.length; i++) {
                if (Integer.parseInt(ver2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * 返回当前程序版本名
     */
    public static String getLocalVersionName(Context ctx) {
        // Stays empty when the package lookup fails.
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }


    /**
     * With forceupdate 0 the prompt can be dismissed; any other value drops the cancel button and
     * makes the dialog non-cancelable, so update is the only button.
     */
    public void showUpdate(final AppCompatActivity context, final FinalOkGo finalOkG, final String file, String description,int forceupdate) {
        //alerter弹窗
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.have_new_version));
        //版本升级更新说明
        builder.setMessage(description);
        builder.setPositiveButton(context.getString(R.string.update), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 申请完整的存储权限
                XXPermissions.with(context)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A partial grant counts as failure: a toast is shown and nothing
                                // is downloaded.
                                if (!all) {
                                    FToast.show(context, context.getString(R.string.permission_not_all));
                                    return;
                                }
                                download(context, finalOkG, file);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // When never is true the user has blocked further requests, so the
                                // app's permission settings page is opened; otherwise only a toast
                                // is shown.
                                if (never) {
                                    FToast.showLong(context, context.getString(R.string.permission_not_write));
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(context, permissions);
                                } else {
                                    FToast.show(context, context.getString(R.string.permission_fail_write));
                                }
                            }
                        });
            }
        });
        if(forceupdate==0){
            // 非强制更新时允许取消
            builder.setNegativeButton(context.getString(R.string.no_update), null);
        }
        builder.setCancelable(forceupdate == 0);
        builder.show();
    }

    /**
     * Downloads the package at the URL in file into Constant.destFileDir(context) under the fixed
     * name jingle.apk, the same name initFirst later installs from.
     */
    private void download(final AppCompatActivity context, final FinalOkGo finalOkGo, final String file) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressNumberFormat("%1d kb/%2d kb");
        HashMap<String, Object> map = new HashMap<>();
        OkBase okbase = new OkBase.Builder()
                .setRequestType("downloadFile").setRequestUrl(file).setParams(map).build();
        finalOkGo.download(okbase, Constant.destFileDir(context), "jingle.apk", new Callback() {

            @Override
            public void onSuccess(Object o) {
                // The dialog is closed before installation starts; the AppCompatActivity is passed
                // on as the Activity that initFirst needs.
                progressDialog.dismiss();
                initFirst(context);
            }

            @Override
            public void onDownloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.onDownloadProgress(currentSize, totalSize, progress, networkSpeed);
                progressDialog.setTitle(context.getString(R.string.updates));
                progressDialog.setMax((int) totalSize);
                progressDialog.setProgress((int) progress);
                progressDialog.incrementProgressBy((int) currentSize);
                // Nothing shows the dialog before the transfer reports progress, so it first
                // appears on the first progress callback.
                progressDialog.show();
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // A failed download only closes the dialog; no message or retry follows here.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Passes the server's download URL, description and forceupdate flag to showUpdate.
     */
    public void installProcess(FinalOkGo finalOkGo, AppCompatActivity context, VersionBean o) {
        showUpdate(context, finalOkGo, o.getData().getUrl(), o.getData().getDescription(),o.getData().getForceupdate());
    }


    /**
     * Returns without starting anything when the file fails the signature check.
     */
    public static void installApk(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the installer.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File appFile = new File(filePath);
        if (!isSignedLikeThisApp(context, appFile)) {
            return;
        }
        Uri fileUri;
        //7.0或以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", appFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(appFile);
        }
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        context.startActivity(intent);

    }

    /**
     * Returns true only if the archive parses, has this app's package name and at least one
     * signature, and its signature array equals the installed app's element by element, in the
     * same order.
     */
    private static boolean isSignedLikeThisApp(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            Signature[] own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return Arrays.equals(archive.signatures, own);
        } catch (PackageManager.NameNotFoundException e) {
            // If the running package can't be looked up, the result counts as a mismatch.
            e.printStackTrace();
            return false;
        }
    }

    public static void initFirst(Activity context) {
        boolean hasInstallPermission;
        //Android 8.0
        int version = Build.VERSION.SDK_INT;
        //8.0手机以上，如果应用没有权限，请求获取安装未知应用权限
        if (version >= Build.VERSION_CODES.O) {
            hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
            // Without the install permission, the user is sent to this app's unknown-sources
            // settings page with requestCode; nothing in this class resumes the install when that
            // screen returns.
            if (!hasInstallPermission) {
                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                context.startActivityForResult(intent, requestCode);
            } else {
                // The path is built by plain concatenation, so it names the file that download
                // wrote only if destFileDir ends with a path separator.
                installApk(context, Constant.destFileDir(context) + "jingle.apk");
            }
        } else {
            // Before Android 8.0 there is no per-app install permission to check.
            installApk(context, Constant.destFileDir(context) + "jingle.apk");
        }
    }
}
