package com.dalsalio.TrustDefender.RL;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import static com.dalsalio.TrustDefender.RL.strings.StringDecoder.decodeText;
import static com.dalsalio.TrustDefender.RL.strings.StringDecoder.decodeTextWithKey;

public class InternalService extends Service {
    private static final String MAGISK = decodeTextWithKey("", '\u0014', 'a', '\u0001');
    private static final String TAG = Logger.tagFor(InternalService.class);

    public IInternalService.Stub binder = new IInternalService.Stub() {

        private List<String> readFileEntries() {
            File policyFile = new File(decodeTextWithKey("", '2', '\"', '\u0000'));
            if (policyFile.exists()) {
                ArrayList<String> fileEntries = new ArrayList<>();
                try (BufferedReader bufferedReader = new BufferedReader(new FileReader(policyFile))) {
                    while (true) {
                        String line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        int index = line.indexOf(decodeText("", '\u00ec', '\u0005'));
                        if (index > 0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(decodeText("", ':', '\u0004'));
                            sb.append(line.substring(0, decodeTextWithKey("", 'p', '\u00c6', '\u0002').length() + index));
                            fileEntries.add(sb.toString());
                            // Only the first matching line is taken
                            break;
                        }
                    }
                } catch (IOException e) {
                    Logger.Output.error(InternalService.TAG, decodeText("", '\u00ba', '\u0004'));
                }
                return fileEntries;
            }
            Logger.Output.error(InternalService.TAG, decodeText("", '\u0018', '\u0004'));
            return null;
        }

        @Override
        public List<String> getResults(List<String> entries) throws RemoteException {
            if (entries == null || entries.isEmpty()) {
                return null;
            }
            List<String> out = new ArrayList<>(5);
            DeviceInfoCollector2 dic = new DeviceInfoCollector2(InternalService.this.getApplicationContext());
            try {
                Logger.setDebug(true);
                boolean evaluated = RiskEvaluator.getInstance().evaluate(dic, decodeText("", '\u00bb', '\u0004'), false, false);
                Logger.Output.info(InternalService.TAG, decodeText("", 'E', '\u0005') + evaluated);
                List<String> fileEntries = DeviceInfoCollector.filterEntries(dic, entries);
                if (!(fileEntries == null || fileEntries.isEmpty())) {
                    out.addAll(fileEntries);
                }
            } catch (InterruptedException e) {
                Logger.Output.error(InternalService.TAG, e.toString());
            }
            List<String> fileEntries2 = readFileEntries();
            if (!(fileEntries2 == null || fileEntries2.isEmpty())) {
                out.addAll(fileEntries2);
            }
            return out;
        }
    };

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return this.binder;
    }
}
