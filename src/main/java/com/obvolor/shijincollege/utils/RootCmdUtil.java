/*
 * Runs shell commands with root rights by starting su through Runtime.exec and writing the
 * command, then exit, to the shell's standard input. haveRoot probes with a silent echo and caches
 * only a positive answer in a static flag, so a failed probe is retried on the next call.
 * execRootCmd returns the command's output, execRootCmdWait blocks until the shell ends, and
 * execRootCmdSilent returns the exit status. getIp parses ifconfig output for an interface
 * address, and setIp reruns ifconfig until getIp reports the wanted address.
 */
package com.obvolor.shijincollege.utils;

import android.util.Log;

import com.obvolor.base.utils.LogUtil;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class RootCmdUtil {

    private static final String TAG = "cmd";
    /**
     * Only ever set to true; once set, haveRoot skips the probe for the rest of the process.
     */
    private static boolean mHaveRoot = false;

    // 获取root权限
    public static boolean haveRoot() {

        if (!mHaveRoot) {
            // Any exit status counts as root here, zero or not; only -1, which execRootCmdSilent
            // returns when starting or waiting on su throws, counts as no root.
            int ret = execRootCmdSilent("echo test");
            if (ret != -1) {
                Log.i(TAG, "have root!");
                mHaveRoot = true;
            } else {
                Log.i(TAG, "not root!");
            }
        } else {
            Log.i(TAG, "mHaveRoot = true, have root!");
        }

        return mHaveRoot;

    }

    /**
     * Each call starts a new su shell, sends the command and then exit, reads the shell's output
     * to its end and closes both streams.
     */
    public static String execRootCmd(String cmd) {
        // Stays empty when starting su or reading fails, so callers such as getIp see empty output
        // rather than an exception.
        String s = "";
        DataOutputStream os = null;
        DataInputStream dis = null;

        try {
            Process p = Runtime.getRuntime().exec("su"); // 请求root权限命令
            os = new DataOutputStream(p.getOutputStream());
            dis = new DataInputStream(p.getInputStream());

            Log.i(TAG, cmd);
            os.writeBytes(cmd + "\n");
            os.flush();

            // Writing exit ends the shell after the command, which closes its output; without it
            // consumeInputStream would never reach end of stream and would block.
            os.writeBytes("exit\n");
            os.flush();
            s = consumeInputStream(dis);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.getMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 打印结果
        Log.d(TAG, "result:" + s);
        return s;
    }

    public static String execRootCmdWait(String cmd) {
        String s = "";
        DataOutputStream os = null;
        DataInputStream dis = null;

        try {
            Process p = Runtime.getRuntime().exec("su"); // 请求root权限命令
            os = new DataOutputStream(p.getOutputStream());
            dis = new DataInputStream(p.getInputStream());

            Log.i(TAG, cmd);
            os.writeBytes(cmd + "\n");
            os.flush();

            os.writeBytes("exit\n");
            os.flush();

            // Blocks the calling thread until su exits, which the exit line written just above
            // makes happen once the command has finished.
            p.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, e.getMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (dis != null) {
                try {
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 打印结果
        Log.d(TAG, "result:" + s);
        return s;
    }

    /**
     * A null process or one that has already exited is left alone; only a process that is still
     * running is destroyed.
     */
    private static void exitProcess(Process process) {
        if (process != null) {
            // exitValue() throws while the process is still running
            try {
                process.exitValue();
            } catch (IllegalThreadStateException e) {
                process.destroy();
            }
        }
    }

    // 执行linux命令但不关注结果输出
    public static int execRootCmdSilent(String cmd) {
        // Stays -1 when starting su, writing to it or waiting for it throws.
        int result = -1;
        DataOutputStream dos = null;

        try {
            Process p = Runtime.getRuntime().exec("su");
            dos = new DataOutputStream(p.getOutputStream());

            Log.i(TAG, cmd);
            dos.writeBytes(cmd + "\n");
            dos.flush();
            dos.writeBytes("exit\n");
            dos.flush();
            // A shell's exit with no argument uses the status of the last command run, so this is
            // normally the status of cmd itself.
            result = p.waitFor();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    //获取命令行输出结果并打印
    static public String consumeInputStream(InputStream inputStream) {
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
        String s = null, str = "";
        while (true) {
            try {
                while ((s = br.readLine()) != null) {
                    System.out.println(s);
                    str += s;
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Goes back to readLine on the same reader; the outer loop is left only through
                // the return once readLine reports end of stream.
                continue;
            }
            return str;
        }
    }

    static public void setIp(String interfaceName, String ip) {
        String nowIp = getIp(interfaceName);

        int cnt = 0;
        while (!nowIp.equals(ip)) {
            RootCmdUtil.execRootCmd("ifconfig " + interfaceName + " " + ip);
            nowIp = getIp(interfaceName);
            cnt++;
            LogUtil.d(TAG, "setIp 第" + cnt + "次");
        }
    }

    static public String getIp(String interfaceName) {
        String info = RootCmdUtil.execRootCmd("ifconfig " + interfaceName);
        // Output arrives with its lines joined, so splitting on a run of five spaces is what
        // breaks it into fields.
        String[] nowInfos = info.split("     ");
        for (String nowInfo : nowInfos) {
            if (nowInfo.contains("inet addr")) {
                String[] temAddr = nowInfo.split(" ");
                for (String s : temAddr) {
                    if (s.contains("addr")) {
                        String[] temAddr2 = s.split(":");
                        if (temAddr2.length == 2) {
                            return temAddr2[1];
                        }
                    }
                }
            }
        }
        // Returned when no field matches, including when su failed and the output was empty.
        return "";
    }
}
